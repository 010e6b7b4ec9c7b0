// Plays the device's part for the app under Robolectric, its host here: starts the manifest's
// content providers before any screen and connects the app's media session service to the
// controllers that bind it (Robolectric does neither), starts the manifest's launcher activity as
// Android would, and runs the main looper while the app's background work goes on.
package com.garbeno.stubs

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

object Device {

    /** The stand-in backend, started once, with the app pointed at it. */
    val backend: StandInBackend by lazy {
        StandInBackend.start().also { System.setProperty("abss.backend.url", it.baseUrl) }
    }

    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Runs the main looper until [done] holds, letting background work finish meanwhile. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    fun startProviders() {
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS)
        info.providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /** The texts a view and its children show, in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Creates the media session services a controller binds, and hands out their binders. */
    fun connectServices() {
        val bind = Intent(MediaSessionService.SERVICE_INTERFACE).setPackage(context.packageName)
        context.packageManager.queryIntentServices(bind, 0).forEach {
            val name = ComponentName(it.serviceInfo.packageName, it.serviceInfo.name)
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(name.className) as Class<Service>
            val service = Robolectric.buildService(type, Intent(bind).setComponent(name)).create().get()
            shadowOf(context).setComponentNameAndServiceForBindService(name, service.onBind(Intent(bind).setComponent(name)))
        }
    }

    /** Starts the launcher activity and returns the activity it opens once it has loaded. */
    fun launch(): Activity {
        startProviders()
        connectServices()
        val splash = start(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        var next: Intent? = null
        waitUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        return start(next!!)
    }

    /** Creates, starts and resumes the activity an intent names. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
