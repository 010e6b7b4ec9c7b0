/*
 * Holds fallback branding and metadata values that are read from the application context when
 * first used. The object needs the ARApplication instance to exist before its first access. The
 * size values are computed when the object is created, and the version and colors are resolved
 * once, then cached for the process.
 */
package com.garbeno.abssstations.utils

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.garbeno.abssstations.ARApplication
import com.garbeno.abssstations.Config
import com.garbeno.abssstations.R
import com.garbeno.abssstations.manager.LanguageManager
import com.garbeno.domain.LogHelper

/**
 * Built-in default values for the app configuration.
 */
object AppConfigDefaults {

    val icon = R.drawable.icon_cef

    val wallpaper = R.drawable.image_radio

    private val density by lazy {
        ARApplication.getInstance().applicationContext.resources.displayMetrics.density
    }

    /**
     * Read at object creation, so density is resolved then despite being lazy. With density 2.0
     * this gives 800f, and iconSizeParam gives 300f.
     */
    val wallpaperSizeParam = 400 * density

    val iconSizeParam = 150 * density

    val appName by lazy {
        ""
    }

    val appVersion by lazy {
        val applicationContext = ARApplication.getInstance().applicationContext
        // "1.0" is kept when the package has no version name or the lookup throws
        // NameNotFoundException.
        var result = "1.0"
        try {
            val versionName = applicationContext.packageManager.getPackageInfo(
                applicationContext.packageName, 0
            ).versionName
            if (versionName != null)
                result = versionName
        } catch (e: PackageManager.NameNotFoundException) {
            LogHelper.e(
                "AppConfigsDefaults",
                "Get App Version Name Package Exception" + e.localizedMessage
            )
        }
        result
    }

    val radioId = Config.RADIO_REMOTE_ID

    val liveLabel by lazy { LanguageManager.getInstance("pt").liveString }

    val firstColor by lazy {
        // Resolved against the application context at first read, so later theme or configuration
        // changes do not update the cached int.
        ContextCompat.getColor(
            ARApplication.getInstance().applicationContext,
            R.color.app_first_color
        )
    }

    val secondColor by lazy {
        ContextCompat.getColor(
            ARApplication.getInstance().applicationContext,
            R.color.app_second_color
        )
    }
}
