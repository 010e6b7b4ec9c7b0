/*
 * Sample stations for UI previews: four entries mixing audio and video types, with only the third
 * marked as playing.
 */
package com.garbeno.abssstations.ui.stations

import com.garbeno.abssstations.ui.component.Station

val PreviewStationItems =
    listOf(
        Station(1L, Station.Type.audio, "Station 1", false, "https://audioUrl.com"),
        Station(2L, Station.Type.video, "Station 2 Video", false, "https://videoUrl.com"),
        Station(3L, Station.Type.audio, "Station 3", true, "https://audioUrl3.com"),
        Station(4L, Station.Type.audio, "Station 4", false, "https://audioUrl4.com"),
    )
