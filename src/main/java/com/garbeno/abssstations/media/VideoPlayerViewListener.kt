/*
 * Callbacks from the video player view for starting a stream, toggling fullscreen and pressing
 * back in landscape.
 */
package com.garbeno.abssstations.media

import com.garbeno.domain.data.StreamPair

interface VideoPlayerViewListener {
    fun onStartVideoClicked(streamPair: StreamPair?)
    fun onFullscreenButtonClicked(isFullscreen: Boolean)
    fun onLandscapeBackButtonClicked()
}
