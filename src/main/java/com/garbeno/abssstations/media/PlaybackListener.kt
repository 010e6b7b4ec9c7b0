/*
 * Callback for coarse playback state changes and for blocked or failed playback.
 */
package com.garbeno.abssstations.media

import androidx.media3.common.PlaybackException

interface PlaybackListener {
    fun onPlaybackStateChanged(playbackState: PlaybackState)
    fun onBlocked(error: PlaybackException)
    fun onPlaybackError(error: PlaybackException)
}
