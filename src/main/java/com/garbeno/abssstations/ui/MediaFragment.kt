/*
 * Contract for fragments that need the playback controller once connected.
 */
package com.garbeno.abssstations.ui

import com.garbeno.abssstations.media.MediaPlaybackController

interface MediaFragment {
    fun onMediaPlaybackControllerReady(mpController: MediaPlaybackController)
}
