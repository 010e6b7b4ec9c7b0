/*
 * Draws a top bar with a play button, a title, a subtitle or running timer, a live image and a
 * random level meter, and animates them to match a playback state. setPlaybackState is the hub: it
 * stops every running animation and meter tick, drops the work queued on mHandler, then posts the
 * new state's button image, label motion, meter and timer changes. showLabels slides the title up
 * and the subtitle or timer down, fading the latter in or out. The meter loop runs on its own
 * main-looper handler, so it can be stopped without touching mHandler's queue.
 */
package com.garbeno.abssstations.view

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.garbeno.abssstations.R
import com.garbeno.abssstations.databinding.TopBarLabelsBinding
import com.garbeno.abssstations.media.PlaybackState
import java.util.Random

/**
 * The type Title Labels
 * [ _____ ]
 * [PLAY] MUSIC STATION
 *        ON AIR
 */
class TopBarLabelsView : BaseTopBarView {
    /**
     * Choosing the timer makes showLabels hide the subtitle and move the timer instead. The setter
     * reads binding, so it must not run before init has inflated it, or the lateinit access
     * throws.
     */
    var isChronometerEnabled: Boolean = false
        set(value) {
            field = value
            binding.tvTime.visibility = if (value) VISIBLE else GONE
        }
    /**
     * Start delay, in milliseconds, for both label animations, which then run for 300 ms.
     */
    private val ANIM_DELAY: Long = 600
    /**
     * Milliseconds between meter ticks, and also the wait before the first tick.
     */
    private val VU_ANIMATION_DELAY: Long = 70
    private lateinit var binding: TopBarLabelsBinding

    private val vuHandler = Handler(Looper.getMainLooper())
    private val runnable = object : Runnable {
        override fun run() {
            // generate a random number between 0 and 100
            val nextInt = Random().nextInt(100 - 0 + 1)
            // nextInt(100 - 0 + 1) is nextInt(101), whose bound is exclusive, so levels span 0 to
            // 100 and match the maximum set in init.
            binding.vuView.setLevel(nextInt)
            // The runnable reposts itself every 70 ms. Only animateVUView(false) or a detach
            // clearing vuHandler ends the loop.
            vuHandler.postDelayed(this, VU_ANIMATION_DELAY)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The meter stops on detach and starts again when the view is back on a window.
        if (mPlaybackState == PlaybackState.PLAYING) animateVUView(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the meter loop is cleared here; work queued on mHandler is left alone.
        vuHandler.removeCallbacksAndMessages(null)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun init(attrs: AttributeSet?, defStyle: Int) {
        // Attaches the inflated layout to this view. The subtitle, time and live image start
        // transparent and invisible so showLabels can fade them in later.
        binding = TopBarLabelsBinding.inflate(LayoutInflater.from(context), this, true)
        binding.tvTitle.isAllCaps = true
        binding.tvSubtitle.alpha = 0F
        binding.tvSubtitle.visibility = INVISIBLE
        binding.tvTime.alpha = 0F
        binding.tvTime.visibility = INVISIBLE
        binding.imageLiveStream.alpha = 0F
        binding.imageLiveStream.visibility = INVISIBLE
        binding.btnPlay.visibility = VISIBLE
        binding.vuView.setMaximalValue(100)
    }

    override fun setListener(listener: OnTopBarClickListener?) {
        super.setListener(listener)
        if (listener == null) {
            binding.btnPlay.setOnClickListener(null)
        } else {
            // The click handler reads mListener at tap time, not the listener passed here, and
            // clears the button and label animations before reporting.
            binding.btnPlay.setOnClickListener {
                clearAnimations()
                mListener?.onPlayButtonClicked(false)
            }
        }
    }

    override fun setPlaybackState(state: PlaybackState) {
        super.setPlaybackState(state)

        // Everything from the previous state is stopped first, so a LOADING spin or meter loop
        // never outlives its state.
        stopRotateAnimation()
        animateVUView(false) // stop animation
        // clear animations
        binding.btnPlay.clearAnimation()
        binding.tvTitle.clearAnimation()
        binding.tvSubtitle.clearAnimation()
        binding.imageLiveStream.clearAnimation()
        binding.tvTime.clearAnimation()
        // clear view posts
        mHandler.removeCallbacksAndMessages(null)
        // post new playback state
        mHandler.post() {
            binding.btnPlay.isEnabled = false
            when (state) {
                PlaybackState.IDLE, PlaybackState.UNKNOWN -> {
                    binding.btnPlay.setImageResource(R.drawable.selector_playbutton)
                    showLabels(false)
                    stopChronometer()
                }
                PlaybackState.LOADING -> {
                    binding.btnPlay.setImageResource(R.drawable.selector_loadingbutton)
                    startRotateAnimation()
                    stopChronometer()
                }
                PlaybackState.PLAYING -> {
                    animateVUView(true) // start animation
                    binding.btnPlay.setImageResource(R.drawable.selector_stopbutton)
                    // Labels animation
                    binding.imageLiveStream.post {
                        showLabels(true)
                    }
                    // Start chronometer counter
                    startChronometer()
                }
                else -> {
                }
            }
        }
        // Re-enables the button 700 ms after each call; a state other than IDLE, UNKNOWN, LOADING
        // or PLAYING gets only this disable and enable, with no image change.
        mHandler.postDelayed({
            binding.btnPlay.isEnabled = true
        }, 700)
    }

    override fun setPresenter(presenter: TopBarViewPresenter?) {
        super.setPresenter(presenter)
        // title and subtitle are read only after super.setPresenter has run.
        binding.tvTitle.text = title
        binding.tvSubtitle.text = subtitle
    }

    private fun showLabels(show: Boolean) {
        val titleHeight = binding.tvTitle.measuredHeight
        val subtitleHeight =
            if (isChronometerEnabled) binding.tvTime.measuredHeight else binding.tvSubtitle.measuredHeight
        val liveHeight = binding.imageLiveStream.measuredHeight

        var alpha = 0F
        // Example: a 40 px title and a 30 px subtitle give yTitle -20 and ySubtitle 15, pushing
        // them apart; hiding resets both to 0.
        var yTitle = alpha - (titleHeight / 2F)
        var ySubtitle = alpha + (subtitleHeight / 2F)

        if (!show) {
            alpha = 0F
            yTitle = alpha
            ySubtitle = alpha
        } else {
            alpha = 1F
        }
        // Title animation
        binding.tvTitle.animate()
            .setStartDelay(ANIM_DELAY)
            .translationY(yTitle)
            .setDuration(300)
            .alpha(1F)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    binding.tvTitle.text = title
                }

                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
        // Only one of timer and subtitle is shown; the other is made invisible without animation.
        val label = if (isChronometerEnabled) {
            binding.tvTime.visibility = VISIBLE
            binding.tvSubtitle.visibility = INVISIBLE
            binding.tvTime
        } else {
            binding.tvTime.visibility = INVISIBLE
            binding.tvSubtitle.visibility = VISIBLE
            binding.tvSubtitle
        }
        // Subtitle animation
        label.animate()
            .translationY(ySubtitle)
            .setStartDelay(ANIM_DELAY)
            .setDuration(300)
            .alpha(alpha)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // The subtitle text is refreshed at the end only when the subtitle, not the
                    // timer, was the moving label.
                    if (!isChronometerEnabled) {
                        binding.tvSubtitle.text = subtitle
                    }
                }

                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
    }

    private fun stopRotateAnimation() {
        // Cancels the rotation started by startRotateAnimation; a null animation is skipped.
        binding.btnPlay.animation?.cancel()
    }

    private fun startRotateAnimation() {
        // The INFINITE repeat keeps the spin going until the next state change or a click cancels
        // or clears it.
        val refreshAnim = AnimationUtils.loadAnimation(
            context,
            R.anim.refresh_rotate
        ).apply { repeatCount = Animation.INFINITE }
        binding.btnPlay.startAnimation(refreshAnim)
    }

    private fun startChronometer() {
        if (!isChronometerEnabled) return
        // Setting base to the current elapsed-realtime clock makes the time restart from zero on
        // each PLAYING state.
        binding.tvTime.base = SystemClock.elapsedRealtime()
        binding.tvTime.start()
    }

    private fun stopChronometer() {
        // With the timer off, neither start nor stop touches tvTime.
        if (!isChronometerEnabled) return
        binding.tvTime.stop()
    }

    private fun clearAnimations() {
        binding.btnPlay.clearAnimation()
        binding.tvTitle.clearAnimation()
        binding.tvSubtitle.clearAnimation()
        binding.tvTime.clearAnimation()
        binding.imageLiveStream.clearAnimation()
    }

    private fun animateVUView(start: Boolean) {
        if (start) {
            // The meter becomes visible at once, but its first level arrives after 70 ms.
            vuHandler.postDelayed(runnable, VU_ANIMATION_DELAY)
            binding.vuView.visibility = VISIBLE
        } else {
            // Removes every queued tick, which ends the self-posting loop, and GONE frees the
            // meter's layout space.
            vuHandler.removeCallbacksAndMessages(null)
            binding.vuView.visibility = GONE
        }
    }
}
