/*
 * Draws one white bar whose height is the fraction level/maximalValue of the view height. Each
 * setter stores its value and calls invalidate, so onDraw repaints with it.
 */
package com.garbeno.abssstations.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A level meter: one bar filled from the bottom to level out of the maximal value.
 */
class VUView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint().apply { color = Color.WHITE }
    private var level = 0
    private var maximalValue = 100

    fun setLevel(level: Int) {
        // Clamped to 0..maximalValue. coerceIn throws if maximalValue is negative, because the
        // range would be empty.
        this.level = level.coerceIn(0, maximalValue)
        invalidate()
    }

    fun setMaximalValue(maximalValue: Int) {
        this.maximalValue = maximalValue
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // This guard prevents division by zero, and with no positive maximum nothing is drawn.
        if (maximalValue <= 0) return
        // Multiplying before dividing keeps integer precision. With height 200, level 30 and
        // maximum 100, top = 200 - 6000/100 = 140, so the bar fills the lowest 60 pixels.
        val top = height - height * level / maximalValue
        canvas.drawRect(0f, top.toFloat(), width.toFloat(), height.toFloat(), paint)
    }
}
