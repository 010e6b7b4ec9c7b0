/*
 * Builds a top bar with a title, an icon and a second line that is either a subtitle or a
 * chronometer. The imagePosition XML attribute chooses between a left-image layout and a
 * right-image layout. Each constructor calls init, which inflates the layout and caches its child
 * views; setPresenter then fills in the texts and the icon. setPlaybackState sends each state
 * through handleState. handleState resets the play button, the VU meter, the rotation and the
 * chronometer, then applies the look for IDLE/UNKNOWN, LOADING or PLAYING. The VU meter and the
 * button re-enable both run from main-looper handler posts.
 */
package com.garbeno.abssstations.view

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Chronometer
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import com.garbeno.abssstations.R
import com.garbeno.abssstations.databinding.TopBarLeftViewBinding
import com.garbeno.abssstations.databinding.TopBarRightViewBinding
import com.garbeno.abssstations.extensions.setDownloadableImage
import com.garbeno.abssstations.media.PlaybackState
import com.garbeno.abssstations.utils.DownloadableImage
import java.util.Random

class TopBarView : BaseTopBarView {
    private var binding: ViewDataBinding? = null

    private lateinit var tvTitle: TextView
    private lateinit var tvSubtitle: TextView
    private lateinit var ivIcon: ImageView
    private lateinit var tvTime: Chronometer
    /**
     * Nullable because these views are looked up without !!, so a layout that lacks them is
     * tolerated and every use goes through ?.
     */
    private var vuView: VUView? = null
    private var buttonPlay: ImageButton? = null

    private var isChronometerEnabled: Boolean = false
    private var imagePosition: ImagePosition = ImagePosition.START

    /**
     * Milliseconds between two random VU levels.
     */
    private val VU_ANIMATION_DELAY: Long = 70
    private val vuHandler: Handler = Handler(Looper.getMainLooper())

    // Feeds random levels to the VU meter until the callbacks are removed
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            // nextInt(101) yields 0..100 inclusive, matching the maximum of 100 set in init.
            val level = Random().nextInt(101)
            vuView?.setLevel(level)
            // Reposting itself keeps the loop running until vuHandler's callbacks are removed.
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
        // Removes every pending post on vuHandler, so the VU loop does not keep running while the
        // view is off-window.
        vuHandler.removeCallbacksAndMessages(null)
    }

    private fun animateVUView(doAnimate: Boolean) {
        if (doAnimate) {
            // This adds a new loop without clearing the old one. handleState clears first through
            // animateVUView(false), and onAttachedToWindow follows the clear done on detach, so
            // only one loop runs.
            vuHandler.postDelayed(runnable, VU_ANIMATION_DELAY)
            vuView?.visibility = View.VISIBLE
        } else {
            vuHandler.removeCallbacksAndMessages(null)
            vuView?.visibility = View.GONE
        }
    }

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
        val attributes = context.obtainStyledAttributes(
            attrs, R.styleable.TopBarView, defStyle, 0
        )

        // The integer attribute is used as an ordinal into ImagePosition.values(). The default 0
        // gives START, and a value past the last constant throws.
        imagePosition = ImagePosition.values()[attributes.getInt(R.styleable.TopBarView_imagePosition, 0)]
        isChronometerEnabled = attributes.getBoolean(R.styleable.TopBarView_chronometerEnabled, false)

        // The TypedArray is recycled only after both values are read and is not touched
        // afterwards.
        attributes.recycle()

        val layoutInflater = LayoutInflater.from(context)
        // Any position other than START picks the right-image layout.
        binding = when (imagePosition) {
            ImagePosition.START -> {
                TopBarLeftViewBinding.inflate(layoutInflater, this, true)
            }
            else -> {
                TopBarRightViewBinding.inflate(layoutInflater, this, true)
            }
        }

        (binding!!.root).run {
            // The title, subtitle, time and icon views are required: !! throws if the chosen
            // layout lacks one.
            tvTitle = findViewById(R.id.tvTitle)!!
            tvSubtitle = findViewById(R.id.tvSubtitle)!!
            tvTime = findViewById(R.id.tvTime)!!
            vuView = findViewById(R.id.vuView)
            ivIcon = findViewById(R.id.ivIcon)!!
            buttonPlay = findViewById(R.id.btnPlay)
        }

        tvTitle.isAllCaps = true
        // The secondary labels start fully transparent and only become visible when
        // showLabels(true) fades them in.
        tvTime.alpha = 0f
        tvSubtitle.alpha = 0f

        vuView?.setMaximalValue(100)

        // Only one secondary line is ever visible, and showLabels and the chronometer helpers
        // branch on the same flag.
        if (isChronometerEnabled) {
            tvSubtitle.visibility = View.GONE
            tvTime.visibility = View.VISIBLE
        } else {
            tvSubtitle.visibility = View.VISIBLE
            tvTime.visibility = View.GONE
        }
    }

    override fun setPresenter(presenter: TopBarViewPresenter?) {
        super.setPresenter(presenter)

        // title and subtitle are inherited properties, read after super.setPresenter has run.
        tvTitle.text = title
        tvSubtitle.text = subtitle

        // Without a presenter the icon still gets an image, built as DownloadableImage(null, 0).
        val downloadableImage = presenter?.downloadableImage ?: DownloadableImage(null, 0)
        ivIcon.setDownloadableImage(downloadableImage)
    }

    override fun setPlaybackState(state: PlaybackState) {
        super.setPlaybackState(state)
        handleState(mPlaybackState)
    }

    private fun stopRotateAnimation() {
        buttonPlay?.run {
            // Cancels the infinite rotation that startRotateAnimation installed.
            getAnimation()?.cancel()
        }
    }

    private fun startRotateAnimation() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.refresh_rotate)
        // The rotation repeats until the next handleState call cancels it.
        animation.repeatCount = Animation.INFINITE
        buttonPlay?.startAnimation(animation)
    }

    override fun setListener(listener: OnTopBarClickListener?) {
        super.setListener(listener)
        if (listener == null) {
            buttonPlay?.setOnClickListener(null)
        } else {
            buttonPlay?.setOnClickListener {
                // mListener is read at click time, so a later setListener call takes effect
                // without rebinding.
                mListener?.onPlayButtonClicked(false)
            }
        }
    }

    private fun handleState(state: PlaybackState) {
        // Everything is reset first, so each branch only starts what its state shows. For example,
        // PLAYING→LOADING stops the VU meter, then starts the rotation.
        stopRotateAnimation()
        animateVUView(false)
        buttonPlay?.isEnabled = false

        when (state) {
            // IDLE and UNKNOWN hide the labels. LOADING leaves them as they were, so the labels
            // stay up on PLAYING→LOADING while the chronometer stops.
            PlaybackState.IDLE, PlaybackState.UNKNOWN -> {
                buttonPlay?.setImageResource(R.drawable.selector_playbutton)
                showLabels(false)
                stopChronometer()
            }
            PlaybackState.LOADING -> {
                buttonPlay?.setImageResource(R.drawable.selector_loadingbutton)
                startRotateAnimation()
                stopChronometer()
            }
            PlaybackState.PLAYING -> {
                buttonPlay?.setImageResource(R.drawable.selector_stopbutton)
                animateVUView(true)
                showLabels(true)
                startChronometer()
            }
            else -> {
            }
        }

        // Clicks stay disabled for 600 ms after each state change. Each call posts its own
        // re-enable, so changes at 0 and 500 ms enable the button again at 600 ms.
        mHandler.postDelayed({
            buttonPlay?.isEnabled = true
        }, 600)
    }

    private fun showLabels(show: Boolean) {
        // Heights are read when the animation starts. Before layout they are 0, so the labels fade
        // without moving.
        val labelHeight = tvTitle.height
        val secondaryLabelHeight = if (isChronometerEnabled) tvTime.height else tvSubtitle.height

        var translation: Float = 0f
        var shift: Float = 0f

        val toAlpha: Float
        if (show) {
            toAlpha = 1f

            // With a title height of 40 and a subtitle height of 30, showing moves the title up 20
            // px and the subtitle down 15 px. Hiding returns both to 0.
            translation -= labelHeight / 2f
            shift += secondaryLabelHeight / 2f
        } else {
            toAlpha = 0f
        }

        // The title only slides and never fades, so it stays readable in every state.
        tvTitle.animate()
            ?.translationY(translation)
            ?.setDuration(300)
            ?.setInterpolator(AccelerateDecelerateInterpolator())
            ?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The text is re-read when the slide ends, so a title set during the animation
                    // still appears.
                    tvTitle.text = title
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })

        if (isChronometerEnabled) {
            // No end listener is needed here because the chronometer writes its own text.
            ViewCompat.animate(tvTime)
                .alpha(toAlpha)
                .translationY(shift)
                .setDuration(300)
                .setInterpolator(AccelerateDecelerateInterpolator())
        } else {
            tvSubtitle.animate()
                ?.translationY(shift)
                ?.alpha(toAlpha)
                ?.setDuration(300)
                ?.setInterpolator(AccelerateDecelerateInterpolator())
                ?.setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // The same re-read happens for the subtitle once its fade ends.
                        tvSubtitle.text = subtitle
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
        }
    }

    private fun startChronometer() {
        // With the chronometer disabled this is a no-op, so handleState can call it
        // unconditionally.
        if (!isChronometerEnabled) return

        // Resetting base to now makes the chronometer count from zero on every PLAYING.
        tvTime.base = SystemClock.elapsedRealtime()
        tvTime.start()
    }

    private fun stopChronometer() {
        if (!isChronometerEnabled) return

        tvTime.stop()
    }
}
