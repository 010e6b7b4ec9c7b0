/*
 * Keeps the shared AppState in a StateFlow, and collectors receive each new snapshot.
 */
package com.garbeno.abssstations.manager

import com.garbeno.domain.model.Radio
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AppStateManager {
    private val _state = MutableStateFlow(AppState())
    val state: StateFlow<AppState> = _state.asStateFlow()

    fun setCurrentRadio(radio: Radio) {
        // update retries the copy on contention, so concurrent setters never write from a stale
        // read.
        _state.update {
            it.copy(radio = radio)
        }
    }
}
