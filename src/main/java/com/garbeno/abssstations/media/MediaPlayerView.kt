/*
 * Wraps a media3 PlayerView in a FrameLayout with its own overlay controls: back, play, stop, a
 * live label, fullscreen, a progress spinner and a placeholder shown while no player is set. The
 * view registers itself as a listener on whichever Player is assigned, and every playback-state or
 * is-playing change recomputes the controls in updateLayout. That refresh is posted to the main
 * looper, and any older pending posts are cancelled first. Play, fullscreen and back clicks go to
 * the VideoPlayerViewListener, while stop acts on the player directly. The host should forward
 * onResume and onPause, and detaching drops the player registration, pending posts and the
 * listener.
 */
package com.garbeno.abssstations.media

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.media3.common.Player
import androidx.media3.ui.PlayerView

import com.garbeno.abssstations.R
import com.garbeno.domain.LogHelper
import com.garbeno.domain.data.StreamPair

class MediaPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Player.Listener {

    var streamPair: StreamPair? = null
    private var backButton: ImageButton? = null
    private var playButton: ImageButton? = null
    private var stopButton: ImageButton? = null
    private var liveLabel: TextView? = null
    private var fullscreenButton: ImageButton? = null
    private var progressBar: ProgressBar? = null
    private var placeholder: LinearLayout? = null
    private var placeholderPlayButton: ImageButton? = null
    private var playerView: PlayerView? = null

    var listener: VideoPlayerViewListener? = null
    /**
     * The setter only changes the button's selected state. The host is expected to set this after
     * handling onFullscreenButtonClicked, because the click handler never toggles it.
     */
    var fullscreen = false
        set(value) {
            field = value
            updateFullscreenButtonState()
        }

    /**
     * Every visibility change goes through this main-looper handler, so changes run on the UI
     * thread and repeated refreshes collapse into the latest one.
     */
    private var mHandler = Handler(Looper.getMainLooper())

    init {
        init(attrs, defStyleAttr)
    }

    /**
     * The setter moves this view's listener from the old player to the new one, so only the
     * current player drives the layout. It then refreshes, which shows the placeholder when the
     * value is null.
     */
    var player: Player?
        get() = playerView?.player
        set(value) {
            playerView?.player?.removeListener(this)
            playerView?.player = value
            playerView?.player?.addListener(this)
            updateLayout()
        }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
        // so the findViewById calls that follow can find them.
        LayoutInflater.from(context).inflate(R.layout.media_player_view, this, true)
        initializeViews()
        setupListeners()
    }

    private fun initializeViews() {
        playerView = findViewById(R.id.player)
        // The controller hides 2000 ms after it is shown and does not pop up by itself when
        // playback starts; it appears only through showController calls.
        playerView?.setControllerShowTimeoutMs(2000)
        playerView?.setControllerAutoShow(false)
        backButton = findViewById(R.id.back)
        fullscreenButton = findViewById(R.id.fullscreen)
        liveLabel = findViewById(R.id.live_indicator)
        playButton = findViewById(R.id.play)
        stopButton = findViewById(R.id.stop)
        progressBar = findViewById(R.id.progressBar)
        placeholder = findViewById(R.id.placeholder)
        placeholderPlayButton = findViewById(R.id.placeholderPlayButton)
        updateLayout()
    }

    private fun updateFullscreenButtonState() {
        fullscreenButton?.isSelected = fullscreen
    }

    private fun setupListeners() {
        playButton?.setOnClickListener {
            listener?.onStartVideoClicked(streamPair)
        }
        stopButton?.setOnClickListener {
            player?.stop()
        }
        fullscreenButton?.setOnClickListener {
            // This passes the requested new state (the inverse of the current flag) and leaves the
            // flag for the host to update.
            listener?.onFullscreenButtonClicked(!fullscreen)
        }

        placeholderPlayButton?.setOnClickListener {
            listener?.onStartVideoClicked(streamPair)
        }
        backButton?.setOnClickListener {
            listener?.onLandscapeBackButtonClicked()
        }
    }

    private fun updateLayout() {
        // This clears every pending post on the handler, including the hiding pass that
        // hideControls queues, so any later refresh undoes a hide.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.post {
            backButton?.visibility = View.VISIBLE
            // With no player, only the placeholder and back button change; the other controls keep
            // whatever visibility they had.
            if (player == null) {
                placeholder?.visibility = View.VISIBLE
            } else {
                placeholder?.visibility = View.GONE
                // Both conditions are needed. For example, a paused stream sits in STATE_READY
                // with isPlaying false, so it falls to the last branch and shows the play button
                // instead of stop.
                if (player?.playbackState == Player.STATE_READY && player?.isPlaying == true) {
                    progressBar?.visibility = View.GONE
                    playButton?.visibility = View.GONE
                    stopButton?.visibility = View.VISIBLE
                    liveLabel?.visibility = View.VISIBLE
                    fullscreenButton?.visibility = View.VISIBLE
                } else if (player?.playbackState == Player.STATE_BUFFERING) {
                    progressBar?.visibility = View.VISIBLE
                    liveLabel?.visibility = View.GONE
                    stopButton?.visibility = View.GONE
                    playButton?.visibility = View.GONE
                    fullscreenButton?.visibility = View.GONE
                } else {
                    // This branch covers idle, ended and paused-while-ready, and it brings back
                    // the controller so the user can restart playback.
                    playerView?.showController()
                    progressBar?.visibility = View.GONE
                    liveLabel?.visibility = View.GONE
                    stopButton?.visibility = View.GONE
                    playButton?.visibility = View.VISIBLE
                    fullscreenButton?.visibility = View.GONE
                }
            }
            updateFullscreenButtonState()
            LogHelper.i("MPlayerView", "UpdateLayout player state: ${player?.playbackState}")
        }
    }

    fun hideControls() {
        playerView?.hideController()
        updateLayout()
        // Posted after the layout pass that updateLayout posts, which would show these again.
        mHandler.post {
            progressBar?.visibility = View.GONE
            liveLabel?.visibility = GONE
            stopButton?.visibility = GONE
            backButton?.visibility = View.GONE
        }
        invalidate()
    }

    fun showControls() {
        playerView?.showController()
        updateLayout()
        invalidate()
    }

    /**
     * A state change alone does not cover pause or resume inside STATE_READY, which is why
     * onIsPlayingChanged below refreshes the layout too.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        updateLayout()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        updateLayout()
    }

    /**
     * The listener is nulled here, so a view that is re-attached needs its listener set again. The
     * player stays on playerView, but this view no longer hears about its changes.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            playerView?.player?.removeListener(this)
            mHandler.removeCallbacksAndMessages(null)
            listener = null
        } catch (e: Exception) {
            LogHelper.e("MediaPlayerView", "onDetachedFromWindow error removing player listener")
        }
    }

    /**
     * Re-applies the fullscreen selection, since the flag may have changed while the view was
     * paused.
     */
    fun onResume() {
        playerView?.onResume()
        updateFullscreenButtonState()
    }

    fun onPause() {
        playerView?.onPause()
    }
}
