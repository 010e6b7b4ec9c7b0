/*
 * A compact audio player card that shows a VideoAudioState through data binding and forwards
 * button taps to an OnMiniPlayerAudioListener. Each constructor calls init, which inflates the
 * layout and wires the buttons. Assigning state then pushes it into the binding and shows or hides
 * the VU meter depending on whether audio is playing. The listener decides what play and stop do;
 * the view only reports taps.
 */
package com.garbeno.abssstations.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.garbeno.abssstations.databinding.MiniPlayerAudioBinding
import com.garbeno.abssstations.media.VideoAudioState
import com.garbeno.abssstations.utils.dpToPixels
import com.google.android.material.card.MaterialCardView
import java.util.Random

class MiniPlayerAudio : MaterialCardView {

    private lateinit var binding: MiniPlayerAudioBinding

    var listener: OnMiniPlayerAudioListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    fun init() {
        // Attaching to this card makes the inflated layout its child. binding must exist before
        // state is set, because the setter writes to it.
        binding = MiniPlayerAudioBinding.inflate(LayoutInflater.from(context), this, true)
        // Converts 8 dp to whole pixels for the shadow; radius 0 gives square corners.
        cardElevation = 8.dpToPixels(context).toFloat()
        radius = 0F

        binding.buttonStop.setOnClickListener {
            // Passing true asks the listener to dismiss the player as well as stop.
            listener?.onStopButtonClicked(true)
        }

        binding.buttonPlayStop.setOnClickListener {
            // Starts playback only when a state is set and idle. Any other case, including a null
            // state, stops without dismissing.
            if (state?.isIdle == true) listener?.onPlayButtonClicked()
            else listener?.onStopButtonClicked(false)
        }
    }

    private val vuHandler = Handler(Looper.getMainLooper())
    private val VU_ANIMATION_DELAY: Long = 70

    private var isChronometerEnabled = true

    // Reschedules itself every VU_ANIMATION_DELAY ms while posted
    private val runnable = object : Runnable {
        override fun run() {
            val rand = Random()
            rand.nextInt(binding.vuContainer.measuredHeight)
            vuHandler.postDelayed(this, VU_ANIMATION_DELAY)
        }
    }

    var state: VideoAudioState? = null
        set(value) {
            field = value
            // Hands the state to the layout's media variable so the bound views refresh.
            binding.media = value
            // Only a playing audio state shows the meter; video, not playing or null all take the
            // stop branch.
            if (value?.isAudio == true && value.isPlaying) {
                animateVUView(true)
                startChronometer()
            } else {
                animateVUView(false)
                stopChronometer()
            }
        }

    private fun animateVUView(start: Boolean) {
        if (start) {
            binding.vuContainer.visibility = View.VISIBLE
            binding.vuContainer.resume(true)
        } else {
            binding.vuContainer.stop(true)
            // Hidden after stopping so it takes no layout space.
            binding.vuContainer.visibility = View.GONE
        }
    }

    private fun stopChronometer() {
    }

    private fun startChronometer() {
    }
}
