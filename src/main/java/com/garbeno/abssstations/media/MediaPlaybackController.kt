/*
 * Wraps a Media3 Player, turning stream links into media items and mapping player callbacks to a
 * simpler PlaybackState. That state is published through mediaFlow, an optional listener and an
 * optional video tracker. A play request made before any player is attached is held and replayed
 * when one is set. A main-looper handler enforces a 10-second loading timeout that stops the
 * player and reports a timeout error. Errors caused by a BlockReasonException while the primary
 * stream plays switch to the pair's alternate stream; other errors go to the listener.
 */
package com.garbeno.abssstations.media

import android.os.Handler
import android.os.Looper

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

import com.garbeno.domain.LogHelper
import com.garbeno.domain.analytics.BaseVideoTracker
import com.garbeno.domain.data.StreamPair
import com.garbeno.domain.data.StreamPairManager
import com.garbeno.domain.model.StreamingLink

import javax.inject.Named

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MediaPlaybackController(
    private val streamPairManager: StreamPairManager,
    @Named("videoTracker") private val videoTracker: BaseVideoTracker?,
) : Player.Listener {
    var listener: PlaybackListener? = null
    /**
     * Swapping players moves this listener from the old player to the new one. A pending starter
     * link is played only if the new player is not playing or holds a video. The new player's
     * current state is then pushed through onPlaybackStateChanged so the controller catches up.
     */
    var player: Player? = null
        set(value) {
            field?.removeListener(this)
            field = value
            value?.addListener(this)

            if (value != null) {
                if (!value.isPlaying || value.currentMediaItem.isVideo()) {
                    // If a starter stream is pending and no player is running,
                    // or the current media item is a video,
                    // start the pending stream
                    starterLink?.let {
                        play(it)
                        starterLink = null
                    }
                }
                //trigger any received state
                onPlaybackStateChanged(value.playbackState)
            }
        }

    private var starterLink: StreamingLink? = null // stream to play once a player is attached

    /**
     * Loading timeout: 10000 ms, i.e. 10 seconds.
     */
    private val TIMEOUT_MILLI = 10000L

    /**
     * StateFlow for the current VideoAudioState
     */
    private val _mediaFlow: MutableStateFlow<VideoAudioState> =
        MutableStateFlow(VideoAudioState(streamLink = null))
    val mediaFlow: StateFlow<VideoAudioState> get() = _mediaFlow

    var currentState: PlaybackState = PlaybackState.IDLE
        /**
         * Repeated values are ignored, so the flow, tracker and listener are notified only on an
         * actual change.
         */
        private set(value) {
            if (value != field) {
                field = value
                updateVideoAndAudioState(value)
                listener?.onPlaybackStateChanged(value)
            }
        }
    var currentStream: StreamPair? = null
        private set
    val isPlaying: Boolean
        get() = player?.isPlaying ?: false
    val isPlayingOrLoading: Boolean
        get() = isPlaying || currentState == PlaybackState.LOADING
    /**
     * Compares the player's item id with the pair's primary id, both in the string form written by
     * streamLinkToMediaItem.
     */
    private val isCurrentPrimaryStream: Boolean
        get() = player?.currentMediaItem?.mediaId == currentStream?.primary?.id?.toString()

    fun getStreamPair(streamId: Long): StreamPair? {
        return streamPairManager.getStreamPair(streamId = streamId)
    }

    fun getStreamPair(streamUrl: String): StreamPair? {
        return streamPairManager.getStreamPair(url = streamUrl)
    }

    /**
     * A media id that is not numeric fails toLong, and this returns null instead of throwing.
     */
    fun getCurrentMediaId(): Long? {
        return try {
            player?.currentMediaItem?.mediaId?.toLong()
        } catch (ex: Exception) {
            null
        }
    }

    val currentStreamingLink: StreamingLink? get() {
        return getCurrentMediaId()?.let { id ->
            streamPairManager.getStreamingLink(id)
        }
    }

    // plays the media item already set on the player, if any
    fun play() {
        cancelTimeoutCommand()
        if (player?.currentMediaItem != null) {
            player?.prepare()
            player?.play()

            // The timeout guards only the load; onPlaybackStateChanged cancels it once the state
            // leaves LOADING.
            startTimeoutCommand()
        }
    }

    /**
     * With no player, the link is stored, replacing any earlier pending one. currentStream is set
     * to the pair containing this link, which drives the fallback in onPlayerError.
     */
    fun play(streamLink: StreamingLink) {
        cancelTimeoutCommand()
        if (player == null) {
            starterLink = streamLink
            return
        }
        currentStream = streamPairManager.getStreamPair(stream = streamLink)
        val mediaItem = streamLinkToMediaItem(streamLink)
        player?.setMediaItem(mediaItem)
        play()
    }

    /**
     * Does nothing if no pair contains the id or the pair returns no link for it.
     */
    fun play(streamId: Long) {
        getStreamPair(streamId)?.let {
            it.get(streamId)?.let {
                play(it)
            }
        }
    }

    fun play(streamPair: StreamPair) {
        play(streamPair.primary)
    }

    fun stop() {
        stop(false)
    }

    /**
     * With reset false, the pair and state are kept and follow the player's own callbacks. With
     * reset true, the pair is cleared and the state is forced to IDLE.
     */
    fun stop(reset: Boolean) {
        player?.stop()
        if (reset) {
            currentStream = null
            currentState = PlaybackState.IDLE
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        LogHelper.i("MPlayback", "isPLAYING??? : $isPlaying")
        // Reads the player again instead of the parameter. Anything not playing, buffering
        // included, maps to IDLE here.
        this@MediaPlaybackController.currentState =
            if (player?.isPlaying == true) PlaybackState.PLAYING else PlaybackState.IDLE
    }

    /**
     * Also called directly by the player setter to sync a newly attached player.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        fun playerStateToPlaybackState(playerState: Int): PlaybackState = when (playerState) {
            // A ready but paused player counts as IDLE, not PLAYING.
            Player.STATE_READY -> if (player?.isPlaying == true) PlaybackState.PLAYING else PlaybackState.IDLE
            Player.STATE_BUFFERING -> PlaybackState.LOADING
            Player.STATE_ENDED -> PlaybackState.IDLE
            Player.STATE_IDLE -> PlaybackState.IDLE
            else -> PlaybackState.UNKNOWN
        }

        fun showPlaybackStateString(state: PlaybackState?): String {
            return when (state) {
                PlaybackState.PLAYING -> "PLAYING"
                PlaybackState.LOADING -> "LOADING"
                PlaybackState.IDLE -> "IDLE/UNKNOWN"
                else -> "IDLE/UNKNOWN"
            }
        }

        val state = playerStateToPlaybackState(playbackState)
        LogHelper.i("MPlayback", "onPlaybackStateChanged : ${showPlaybackStateString(state)}")
        this@MediaPlaybackController.currentState = state
        // Entering buffering restarts the timeout; every other state cancels it.
        if (state == PlaybackState.LOADING) {
            startTimeoutCommand()
        } else {
            cancelTimeoutCommand()
        }
    }

    /**
     * Emits nothing when the current media id resolves to no known link. In LOADING the tracker is
     * told neither to play nor to pause.
     */
    private fun updateVideoAndAudioState(state: PlaybackState) {
        currentStreamingLink?.let {
            _mediaFlow.value = VideoAudioState(it, state)
            videoTracker?.setStream(it)
            if (currentState == PlaybackState.PLAYING) {
                videoTracker?.play()
            } else if (currentState != PlaybackState.LOADING) {
                videoTracker?.pause()
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        cancelTimeoutCommand()
        LogHelper.e("MPlayback", "MPC - OnPlayerError: ", error)
        var isBlocked = error.cause is BlockReasonException
        currentStream?.let {
            // Fallback applies only while the primary is playing. If the alternate belongs to the
            // same pair, a second block while it plays goes to onBlocked.
            if (isBlocked && isCurrentPrimaryStream && this@MediaPlaybackController.currentStream?.alternate != null) {
                it.alternate?.let {
                    play(it)
                }
            } else {
                if (isBlocked) {
                    listener?.onBlocked(error)
                } else {
                    listener?.onPlaybackError(error)
                }
            }
        } ?: run {
            // With no current pair, for example after stop(true), every error is reported as a
            // plain playback error.
            listener?.onPlaybackError(error)
        }
    }

    private val mHandler = Handler(Looper.getMainLooper())
    private fun startTimeoutCommand() {
        cancelTimeoutCommand()
        mHandler.postDelayed(timeOutCommand, TIMEOUT_MILLI)
    }

    private fun cancelTimeoutCommand() {
        // Clears every pending callback on this handler; only the timeout runnable is ever posted
        // to it.
        mHandler.removeCallbacksAndMessages(null)
    }

    private val timeOutCommand = Runnable {
        // If playback started within the window, nothing happens. Otherwise the player is stopped
        // and the timeout goes through onPlayerError. Its cause is not a BlockReasonException, so
        // it reaches onPlaybackError.
        if (isPlaying.not()) {
            player?.stop()
            onPlayerError(
                PlaybackException(
                    "Loading media timeout",
                    null,
                    PlaybackException.ERROR_CODE_TIMEOUT
                )
            )
        }
    }

    /**
     * Cancels the timeout and drops the listener before releasing the player, so no callback
     * reaches the old listener.
     */
    fun detach() {
        cancelTimeoutCommand()
        listener = null
        player?.removeListener(this)
        player = null
    }
}
