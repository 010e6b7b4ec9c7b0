/*
 * Pairs an optional streaming link with a playback state and derives UI flags from them. With no
 * link, the state is invalid and neither audio nor video, and the default UNKNOWN state counts as
 * idle.
 */
package com.garbeno.abssstations.media

import com.garbeno.domain.model.StreamingLink

data class VideoAudioState(
    val streamLink: StreamingLink?,
    val state: PlaybackState = PlaybackState.UNKNOWN
) {
    val isValid: Boolean get() = streamLink != null
    val isAudio: Boolean get() = streamLink?.isAudio ?: false
    val isVideo: Boolean get() = streamLink?.isVideo ?: false

    val isPlaying: Boolean get() = state == PlaybackState.PLAYING
    val isLoading: Boolean get() = state == PlaybackState.LOADING
    val isIdle: Boolean get() = state == PlaybackState.IDLE || state == PlaybackState.UNKNOWN

    fun title(): String? = streamLink?.description
    fun subtitle(): String = "emissão online"
}
