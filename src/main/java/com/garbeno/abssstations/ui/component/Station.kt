/*
 * Mutable list item for a radio station; its icon reflects type and playing state.
 */
package com.garbeno.abssstations.ui.component

import androidx.annotation.DrawableRes
import com.garbeno.abssstations.R
import com.garbeno.abssstations.component.BasePresenter
import java.util.Objects

data class Station(
    var radioId: Long,
    var type: Type = Type.audio,
    var name: String,
    var isPlaying: Boolean,
    var videoUrl: String? = null,
    var iconUrl: String? = null
) : BasePresenter {

    enum class Type {
        audio,
        video,
        unsupported
    }

    override fun itemId(): Long {
        // Hashes radioId, name and videoUrl only, so toggling isPlaying keeps the same id.
        return Objects.hash(radioId, name, videoUrl).toLong()
    }

    @DrawableRes
    fun imageResource(): Int {
        // Video always shows the video icon; audio and unsupported pick by isPlaying.
        return if (type == Type.video) R.drawable.station_video_play else if (isPlaying) R.drawable.station_audio_listening else R.drawable.station_audio_play
    }
}
