/*
 * Custom top bar view that inflates its own layout and reads a styled flag that decides whether a
 * subtitle or a running timer is shown. The presenter supplies the title text, and the listener
 * receives menu and play clicks through the callbacks stored in BaseTopBarView. Private helpers
 * slide the title up while fading the live-stream image in or out, spin the play button, and start
 * or stop the timer. The timer helpers do nothing unless the flag was set at inflation.
 */
package com.garbeno.abssstations.view

import android.animation.Animator
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Chronometer
import androidx.core.view.ViewCompat
import com.garbeno.abssstations.R
import com.garbeno.abssstations.databinding.TopBarWithMenuViewBinding

class TopBarWithMenuView : BaseTopBarView {

    /**
     * Holds the inflated views; every access is null-safe, so calls made before init finishes have
     * no effect.
     */
    private var binding: TopBarWithMenuViewBinding? = null
    private var isChronometerEnabled: Boolean = false

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    override fun init(attrs: AttributeSet?, defStyle: Int) {
        val widget = TopBarWithMenuViewBinding.inflate(LayoutInflater.from(context), this, true)

        // The one-argument constructor passes null attrs, so the flag then comes only from the
        // theme or the false default.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopBarView, defStyle, 0)
        isChronometerEnabled = typedArray.getBoolean(R.styleable.TopBarView_chronometerEnabled, false)
        // The TypedArray must be recycled once the flag is read, and it is not used after this.
        typedArray.recycle()

        binding = widget
        binding?.tvTitle?.isAllCaps = true
        // The subtitle and image start fully transparent, so showLabels can fade them in from
        // zero.
        binding?.tvSubtitle?.alpha = 0f
        binding?.imageLiveStream?.alpha = 0f

        // Exactly one of the subtitle and the timer is visible, depending on the flag.
        if (isChronometerEnabled) {
            binding?.tvSubtitle?.visibility = GONE
            binding?.tvTime?.visibility = VISIBLE
        } else {
            binding?.tvSubtitle?.visibility = VISIBLE
            binding?.tvTime?.visibility = GONE
        }
    }

    private fun stopRotateAnimation() {
        binding?.btnPlay?.animation?.cancel()
    }

    private fun startRotateAnimation() {
        val anim = AnimationUtils.loadAnimation(
            context,
            R.anim.refresh_rotate
        )
        // The spin repeats until stopRotateAnimation cancels the view's current animation.
        anim.repeatCount = Animation.INFINITE
        binding?.btnPlay?.startAnimation(anim)
    }

    override fun setPresenter(presenter: TopBarViewPresenter?) {
        super.setPresenter(presenter)
        // A null presenter or a null title shows an empty title.
        binding?.tvTitle?.text = presenter?.title ?: ""
    }

    override fun setListener(listener: OnTopBarClickListener?) {
        super.setListener(listener)
        // A null listener clears both click handlers. Otherwise the lambdas read mListener when
        // clicked, so they always call the current listener.
        if (listener == null) {
            binding?.ivIcon?.setOnClickListener(null)
            binding?.btnPlay?.setOnClickListener(null)
        } else {
            binding?.ivIcon?.setOnClickListener {
                mListener?.onMenuButtonClicked()
            }
            binding?.btnPlay?.setOnClickListener {
                mListener?.onPlayButtonClicked(false)
            }
        }
    }

    private fun showLabels(show: Boolean) {
        val titleTextHeight = binding?.tvTitle?.height ?: 0
        val subTitleImageHeight = binding?.imageLiveStream?.height ?: 0
        // Example: a title 40 px high moves up 20 px, and an image 24 px high sits 12 px down.
        // Hiding returns both to 0 and fades the image out.
        val titleYTranslation = 0f - titleTextHeight / 2f
        var subTitleYTranslation = 0f + subTitleImageHeight / 2f
        val subTitleAlpha: Float

        val y = if (show) {
            subTitleAlpha = 1f
            titleYTranslation
        } else {
            subTitleAlpha = 0f
            subTitleYTranslation = 0f
            0f
        }

        binding?.tvTitle?.animate()
            ?.translationY(y)
            ?.setDuration(300)
            ?.setInterpolator(AccelerateDecelerateInterpolator())
            ?.setListener(object: Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                // The title text is refreshed from the presenter only after the slide finishes.
                override fun onAnimationEnd(animation: Animator) {
                    binding?.tvTitle?.text = mPresenter?.title
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })

        // The title's alpha is animated to 1 whether the labels are shown or hidden.
        binding?.tvTitle?.let {
            ViewCompat.animate(it)
                .translationY(y)
                .setDuration(300)
                .alpha(1f)
                .setInterpolator(AccelerateDecelerateInterpolator())
        }

        binding?.imageLiveStream?.let {
            ViewCompat.animate(it)
                .alpha(subTitleAlpha)
                .translationY(subTitleYTranslation)
                .setDuration(300)
                .setInterpolator(AccelerateDecelerateInterpolator())
        }
    }

    private fun startChronometer() {
        if (!isChronometerEnabled) return

        val chronometer: Chronometer? = binding?.tvTime
        // Resetting the base to now makes the timer count from zero on every start.
        chronometer?.base = SystemClock.elapsedRealtime()
        chronometer?.start()
    }

    private fun stopChronometer() {
        if (!isChronometerEnabled) return
        binding?.tvTime?.stop()
    }
}
