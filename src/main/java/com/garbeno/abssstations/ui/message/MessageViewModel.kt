/*
 * Turns the selected radio's email form configuration from the app state into ordered field
 * presenters, and sends the filled-in form through the radios repository. The fields flow is
 * recomputed on every state change. post reads the current field texts from it, merges in the
 * caller's params and reports the outcome once through sendStatus.
 */
package com.garbeno.abssstations.ui.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.garbeno.abssstations.SingleLiveEvent
import com.garbeno.abssstations.manager.AppStateManager
import com.garbeno.abssstations.manager.LanguageManager
import com.garbeno.domain.data.DefaultRadiosRepository
import com.garbeno.domain.model.Radio
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MessageViewModel(
    private val radiosRepository: DefaultRadiosRepository,
    private val stateManager: AppStateManager
) : ViewModel() {

    enum class EventSend { SUCCESS, FAILURE }

    private var postMessageJob: Job? = null

    /**
     * Empty while no radio is selected. The flow starts as an empty list and keeps its upstream
     * for 5000 ms after the last collector stops, so a quickly recreated view reuses it.
     */
    val fields: StateFlow<List<EmailFieldPresenter>> = stateManager.state
        .mapLatest { state -> state.radio?.let { prepareData(it) }.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // A single event, so a view recreated after a send does not get its status again.
    private val _sendStatus = SingleLiveEvent<EventSend>()
    val sendStatus: LiveData<EventSend>
        get() = _sendStatus

    // Builds the field presenters sorted by order and flags the last one
    private fun prepareData(radio: Radio): List<EmailFieldPresenter> {
        val presenters = radio.messageConfig?.emailFields
            ?.map { EmailFieldPresenter(it) }
            ?.sortedBy { it.order }
            ?: mutableListOf()
        // Only the final presenter after sorting is flagged, and an empty list flags nothing.
        presenters.lastOrNull()?.setIsLast(true)
        return presenters
    }

    fun post(params: Map<String, String>) {
        // Cancelling first means only the latest send can report a status.
        postMessageJob?.cancel()
        postMessageJob = viewModelScope.launch {
            // Without a radio nothing is sent and the send fails.
            val radio = stateManager.state.value.radio ?: run {
                _sendStatus.value = EventSend.FAILURE
                return@launch
            }
            // On duplicate keys the caller's params win: a field with param "name" and text "A",
            // plus params name=B, sends "B".
            val result = radiosRepository.postSendEmail(radio.id, fetchFieldParams() + params)
            if (result) {
                _sendStatus.postValue(EventSend.SUCCESS)
            } else {
                _sendStatus.value = EventSend.FAILURE
            }
        }
    }

    /**
     * Uses the latest list held by fields, keying each presenter's current text by its param.
     */
    private fun fetchFieldParams() = fields.value.associate { it.param to it.text }

    fun clearAllText() = fields.value.forEach { it.clearText() }

    fun getSendButtonText() = LanguageManager.getInstance("pt").getSendString()

    class Factory(
        private val radiosRepository: DefaultRadiosRepository,
        private val stateManager: AppStateManager
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other requested class makes this factory throw.
            if (modelClass.isAssignableFrom(MessageViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return MessageViewModel(radiosRepository = radiosRepository, stateManager = stateManager) as T
            }
            throw IllegalArgumentException("Unable to construct Main view model")
        }
    }
}
