// Plays the device's part for the app under Robolectric, its host here: grants the app's
// permissions, starts its content providers and readies its services for binding before any screen
// (Robolectric does none of these), starts the manifest's launcher activity as Android would, and
// runs the main looper while the app's background work goes on.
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
import androidx.media3.session.MediaSession
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

object Device {

    /** The stand-in backend, started once, with the app pointed at it. */
    val backend: StandInBackend by lazy {
        StandInBackend.start().also { System.setProperty("abss.backend.url", it.baseUrl) }
    }

    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Runs the main looper until [done] holds, its clock going on as real time does (frames,
     * delayed work), while background work finishes meanwhile.
     */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(STEP)
        }
    }

    private const val STEP = 20L

    /** The texts a view and its children show, in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * What Android does for the app before its first screen: grants the permissions it asks for,
     * creates its content providers, and has its services ready for the clients that bind them.
     */
    fun boot() {
        // Each test's app stands for a new process, but media3's process-wide session registry
        // outlives it in Robolectric's JVM: empty it, as a new process would have it.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(MediaSession::class.java, "SESSION_ID_TO_SESSION_MAP").clear()
        val pm = context.packageManager
        val flags = PackageManager.GET_PERMISSIONS or PackageManager.GET_PROVIDERS or PackageManager.GET_SERVICES
        val info = pm.getPackageInfo(context.packageName, flags)
        info.requestedPermissions?.let { shadowOf(context).grantPermissions(*it) }
        info.providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        info.services?.forEach {
            val name = ComponentName(it.packageName, it.name)
            val bind = Intent(shadowOf(pm).getIntentFiltersForService(name).firstOrNull()?.getAction(0)).setComponent(name)
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(it.name) as Class<Service>, bind).create().get()
            // Robolectric keeps one default binder (the last set): a client binding this service's
            // own intent, as a media controller does, gets this service's binder.
            service.onBind(bind).let {
                shadowOf(context).setComponentNameAndServiceForBindService(name, it)
                shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(bind, name, it)
            }
        }
    }

    /** Starts the launcher activity and returns the activity it opens once it has loaded. */
    fun launch(): Activity {
        boot()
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
