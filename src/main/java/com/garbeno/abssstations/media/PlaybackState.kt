/*
 * Coarse playback states that are reported to PlaybackListener implementations.
 */
package com.garbeno.abssstations.media

enum class PlaybackState {
    IDLE, LOADING, PLAYING, UNKNOWN
}
