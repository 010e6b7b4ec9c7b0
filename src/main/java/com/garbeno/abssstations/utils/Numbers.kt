/*
 * Extension helpers that convert dp to whole pixels, format a byte count with a unit, and turn a
 * decimal ratio into an "n:d" string.
 */
package com.garbeno.abssstations.utils

import android.content.Context
import android.util.TypedValue
import java.text.DecimalFormat
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.pow

fun Int.dpToPixels(context: Context): Int {
    // The float pixel value is truncated toward zero by toInt.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), context.resources.displayMetrics).toInt()
}

fun Float.dpToPixels(context: Context): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics).toInt()
}

fun Long?.readableFileSize(): String {
    if (this == null) return "-"

    val units = arrayOf("o", "Ko", "Mo", "Go", "To")
    // digits is the power of 1024 just below the size, clamped to the unit table. For 1536 the log
    // ratio is about 1.06, so digits is 1 and the result is "1.5 Ko", with the separator depending
    // on locale. For 0 the log is -Infinity and for a negative size it is NaN; both end up clamped
    // to 0 with unit "o".
    val digits = (Math.log10(toDouble()) / Math.log10(1024.0)).toInt().coerceIn(0, units.size - 1)
    return "${DecimalFormat("#,##0.#").format(this / 1024.0.pow(digits.toDouble()))} ${units[digits]}"
}

/**
 * Accuracy 0.000001
 */
fun Double?.convertDecimalRatioToFraction(): String {
    // Expands the value as a continued fraction. Each pass updates the convergent so that d1/n1
    // approaches the input, and n1 is printed first, so the string is the reciprocal. For example,
    // 0.5625 goes through terms 0, 1, 1, 3, 2 and stops at d1/n1 = 9/16, returning "16:9".
    if (this == null || this < 0) return "16:9"

    var n1 = 0.0
    var n2 = 1.0
    var d1 = 1.0
    var d2 = 0.0
    var value: Double = this
    do {
        val a = floor(value)
        val n = a * n1 + n2
        val d = a * d1 + d2
        n2 = n1
        n1 = n
        d2 = d1
        d1 = d
        value = 1 / (value - a)
    } while (abs(this - d1 / n1) > this * 0.000001)

    return "${n1.toInt()}:${d1.toInt()}"
}
