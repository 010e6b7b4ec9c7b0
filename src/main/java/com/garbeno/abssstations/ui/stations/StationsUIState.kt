/*
 * Immutable snapshot of the station list a stations screen renders.
 */
package com.garbeno.abssstations.ui.stations

import com.garbeno.abssstations.ui.component.Station

data class StationsUIState(
    val stations: List<Station>,
)
