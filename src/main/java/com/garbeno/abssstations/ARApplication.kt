/*
 * Sets up process-wide state when the app starts. Hilt injects the analytics tracker, two named
 * video trackers and the worker factory, and the worker factory feeds the WorkManager
 * configuration. onCreate reads the persistent random id from the "abss" preferences, creating one
 * if needed, and passes it to tracker.init. onTerminate finishes both video trackers, and the
 * companion exposes the instance stored in onCreate.
 */
package com.garbeno.abssstations

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.appcompat.content.res.AppCompatResources
import androidx.hilt.work.HiltWorkerFactory
import androidx.multidex.MultiDex
import androidx.work.Configuration
import com.garbeno.domain.LogHelper
import com.garbeno.domain.analytics.BaseVideoTracker
import com.garbeno.domain.analytics.Tracker
import dagger.hilt.android.HiltAndroidApp
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named

@HiltAndroidApp
class ARApplication : Hilt_ARApplication(), Configuration.Provider {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    @Named("videoTracker")
    lateinit var videoTracker: BaseVideoTracker

    @Inject
    @Named("castVideoTracker")
    lateinit var castVideoTracker: BaseVideoTracker

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    // WorkManager starts on demand from this configuration, so the video analytics workers are
    // built by Hilt's worker factory.
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        super.onCreate()
        // getInstance returns this value, so calling getInstance before this line has run throws.
        instance = this
        val appPreferences = getSharedPreferences("abss", Context.MODE_PRIVATE)
        var uniqueId = appPreferences.getString(UNIQUE_ID_KEY, null)
        val alreadyOpened = appPreferences.getBoolean(KEY_ALREADY_OPENED, false)
        // A missing or empty stored id is replaced by a new random UUID and saved with apply, so
        // later launches reuse the same id.
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = UUID.randomUUID().toString()
            appPreferences.edit().putString(UNIQUE_ID_KEY, uniqueId).apply()
        }
        if (!alreadyOpened) {
            appPreferences.edit().putBoolean(KEY_ALREADY_OPENED, true).apply()
        }

        LogHelper.i("ARApp", "ARApplication onCreate with uniqueUI: $uniqueId")
        // uniqueId cannot be null here, because the empty case was filled in above, so the !! does
        // not throw.
        tracker.init(uniqueId!!, false, false)

        LogHelper.i("HiltTest", "ARApplication videoTracker: $videoTracker, type: ${videoTracker.getSourceString()}")
        LogHelper.i("HiltTest", "ARApplication CAST videoTracker: $castVideoTracker, type: ${castVideoTracker.getSourceString()}")
    }

    override fun onTerminate() {
        super.onTerminate()
        LogHelper.i("VideoController", "ARApplication onTerminate")
        videoTracker.finish()
        castVideoTracker.finish()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex is installed as soon as the base context is attached, which comes before
        // onCreate, so classes in secondary dex files can load from there on.
        MultiDex.install(this)
    }

    fun defaultRadioImage(): Drawable? {
        return AppCompatResources.getDrawable(applicationContext, R.drawable.default_radio_image)
    }

    companion object {
        private var instance: ARApplication? = null

        @JvmStatic
        fun getInstance(): ARApplication {
            // Throws NullPointerException if called before onCreate has stored the instance.
            return instance!!
        }

        private const val UNIQUE_ID_KEY: String = "unique_id"

        private const val KEY_ALREADY_OPENED = "already_opened"

    }
}
