/*
 * Callbacks from MiniPlayerAudio: dismiss is true from its stop button and false from the
 * play/stop toggle.
 */
package com.garbeno.abssstations.view

interface OnMiniPlayerAudioListener {
    fun onPlayButtonClicked()

    fun onStopButtonClicked(dismiss: Boolean)

    fun onMiniPlayerIsPlaying()
}
