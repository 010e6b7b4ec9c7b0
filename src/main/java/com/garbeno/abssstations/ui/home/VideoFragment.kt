/*
 * Declares the orientation, control and playback operations that a video-showing MediaFragment
 * must offer its callers.
 */
package com.garbeno.abssstations.ui.home

import com.garbeno.abssstations.ui.MediaFragment

interface VideoFragment : MediaFragment {
    fun prepareForPortrait()
    fun prepareForLandscape()
    fun showVideoControls(show: Boolean)
    fun play()
    fun pause(blockUI: Boolean = false)
    fun release()
    fun isPlaying(): Boolean
}
