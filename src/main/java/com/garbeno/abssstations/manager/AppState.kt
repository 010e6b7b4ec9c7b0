/*
 * Immutable app-wide snapshot; no radio is selected until one is set.
 */
package com.garbeno.abssstations.manager

import com.garbeno.domain.model.Radio

data class AppState(
    val radio: Radio? = null,
)
