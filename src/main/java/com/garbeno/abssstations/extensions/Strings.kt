/*
 * Converts HTML markup to plain text.
 */
package com.garbeno.abssstations.extensions

import android.text.Html
import com.garbeno.abssstations.utils.Utils

fun String.textFromHtml(): String {
    // FROM_HTML_MODE_COMPACT needs Nougat; older devices use the deprecated one-argument form.
    return if (Utils.isNougat()) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT).toString()
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this).toString()
    }
}
