package com.garbeno.abssstations.view.vu

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import java.util.Random

/**
 * Bars that jump to random heights while playing and rest low when stopped.
 */
class VuMeterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint().apply { color = Color.WHITE }
    private val random = Random()
    private var playing = false

    /**
     * With animate false the bars show their next heights at once rather than on the next frame.
     */
    fun resume(animate: Boolean) {
        playing = true
        if (animate) postInvalidateOnAnimation() else invalidate()
    }

    fun stop(animate: Boolean) {
        playing = false
        if (animate) postInvalidateOnAnimation() else invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val barWidth = width / (BARS * 2 - 1).toFloat()
        for (i in 0 until BARS) {
            val barHeight = if (playing) height * (0.2f + 0.8f * random.nextFloat()) else height * 0.2f
            val left = i * 2 * barWidth
            canvas.drawRect(left, height - barHeight, left + barWidth, height.toFloat(), paint)
        }
        if (playing) postInvalidateDelayed(FRAME_DELAY)
    }

    companion object {
        private const val BARS = 3
        private const val FRAME_DELAY = 70L
    }
}
