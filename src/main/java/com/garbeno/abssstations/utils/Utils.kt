/*
 * Small UI and formatting helpers: an API-level check, color parsing with a fallback, URL scheme
 * completion, keyboard hiding and an image URL built from an id.
 */
package com.garbeno.abssstations.utils

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.inputmethod.InputMethodManager
import java.util.Locale
import kotlin.jvm.JvmStatic

object Utils {

    fun isNougat(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    @JvmStatic
    fun getBackgroundColor(color: String?, defaultColor: Int): Int {
        return try {
            // Expects hex digits without "#", for example "FF0000". Color.parseColor throws
            // IllegalArgumentException on bad input, and the catch turns that into defaultColor.
            if (!color.isNullOrBlank()) Color.parseColor("#$color") else defaultColor
        } catch (ex: Exception) {
            defaultColor
        }
    }

    @JvmStatic
    fun fixUrlToOpen(url: String): String {
        return if (!url.contains("http://") && !url.contains("https://")) "http://$url" else url
    }

    fun hideKeyboard(activity: Activity?) {
        // The soft keyboard is tied to a window, so the focused view supplies the token; with no
        // focused view nothing is hidden.
        if (activity == null || activity.isFinishing) return
        val view = activity.currentFocus
        if (view != null) {
            val imm: InputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Locale.ROOT keeps %d in ASCII digits whatever the device locale.
     */
    fun getInfoBottomImageUrl(id: Long) = String.format(Locale.ROOT, "https://images.example/streaming/mobile/images/%d_info_bottom.png", id)
}
