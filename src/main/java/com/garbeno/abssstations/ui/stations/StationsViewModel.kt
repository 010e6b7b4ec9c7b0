/*
 * Turns domain radios into station rows, with at most one audio and one video row per radio, and
 * exposes them as UI state sorted by radio id. The private station flow is the one shared state.
 * submitRadios replaces it wholesale, while setCurrentStream records the current media state and
 * rewrites every row's playing flag from it. Rows built by submitRadios read the last recorded
 * media state, so either call order yields correct flags.
 */
package com.garbeno.abssstations.ui.stations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garbeno.abssstations.media.VideoAudioState
import com.garbeno.abssstations.ui.component.Station
import com.garbeno.domain.model.Radio
import com.garbeno.domain.model.StreamingLink

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

class StationsViewModel: ViewModel() {

    private val _allStations = MutableStateFlow<List<Station>>(emptyList())

    /**
     * Collected lazily, kept for five seconds after the last collector leaves, and empty until the
     * first emission; the stable sort keeps a radio's audio row ahead of its video row.
     */
    val stationsUIState: StateFlow<StationsUIState> =
        _allStations.transformLatest { stations ->
            emit(StationsUIState(stations.sortedBy { it.radioId }))
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = StationsUIState(stations = emptyList())
        )

    /**
     * Flattens radios in input order; an empty list clears all stations.
     */
    fun submitRadios(radios: List<Radio>) {
        val newStations = mutableListOf<Station>()
        radios.forEach { radio ->
            newStations.addAll(getStationsFromRadio(radio))
        }
        _allStations.value = newStations
    }

    /**
     * A radio lacking a link of a given type yields no row for it, so zero, one or two rows come
     * back.
     */
    private fun getStationsFromRadio(radio: Radio): List<Station> {
        val stations: MutableList<Station> = mutableListOf()

        // Audio stations
        radio.getStreamingLink(true, StreamingLink.Type.audio)?.also { streamLink ->
            val station = Station(
                radioId = radio.id,
                type = Station.Type.audio,
                name = streamLink.description ?: radio.name,
                isPlaying = isPlaying(radio.id),
                videoUrl = null,
                iconUrl = streamLink.iconUrl
            )
            stations.add(station)
        }

        // Video stations
        radio.getStreamingLink(true, StreamingLink.Type.video_station)?.also { streamLink ->
            val station = Station(
                radioId = radio.id,
                type = Station.Type.video,
                name = streamLink.description ?: radio.name,
                isPlaying = isPlaying(radio.id),
                videoUrl = streamLink.url,
                iconUrl = streamLink.iconUrl
            )
            stations.add(station)
        }

        return stations
    }

    private var current: VideoAudioState? = null
    private fun isPlaying(radioId: Long): Boolean {
        // Matches by radio id only, so when radio 7 is playing, both its audio and video rows
        // report playing; a null state or stopped playback gives false for all rows.
        return current?.isPlaying == true && current?.streamLink?.radioId == radioId
    }

    /**
     * Copies each row unchanged except its playing flag and republishes the list, which recomputes
     * the sorted UI state.
     */
    private fun playbackStateChanged() {
        val currentStations = _allStations.value
        val updatedStations = currentStations.map { station ->
            Station(
                radioId = station.radioId,
                type = station.type,
                name = station.name,
                isPlaying = isPlaying(station.radioId),
                videoUrl = station.videoUrl,
                iconUrl = station.iconUrl
            )
        }
        _allStations.value = updatedStations
    }

    fun setCurrentStream(mediaState: VideoAudioState?) {
        current = mediaState
        playbackStateChanged()
    }
}
