/*
 * Builds image URLs that ask for a square size by setting or replacing the "size" query parameter
 * through UrlUtils.getUrl.
 */
package com.garbeno.abssstations.utils

import kotlin.jvm.JvmStatic

object DownloadableImageHelper {

    @JvmStatic
    fun iconUrlFor(url: String): String {
        // The size is formatted with no decimals on both sides, so 96.0 becomes "96x96". Other
        // query parameters on the URL stay in place.
        return UrlUtils.getUrl(url, mapOf(
                "size" to String.format("%.0fx%.0f", AppConfigDefaults.iconSizeParam, AppConfigDefaults.iconSizeParam)))
    }

    @JvmStatic
    fun wallpaperUrlFor(url: String): String {
        return UrlUtils.getUrl(url, mapOf(
                "size" to String.format("%.0fx%.0f", AppConfigDefaults.wallpaperSizeParam, AppConfigDefaults.wallpaperSizeParam)))
    }
}
