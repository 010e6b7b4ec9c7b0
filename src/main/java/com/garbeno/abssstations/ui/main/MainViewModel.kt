/*
 * Holds the main screen's state: the current radio taken from the shared app state, the full radio
 * list from the repository, and the top bar and background color built from the selected radio.
 * Creating it looks up the given radio id. A successful lookup writes that radio to the state
 * manager and rebuilds the top bar and color. The shared flows run in viewModelScope and stop five
 * seconds after their last subscriber leaves. Factory passes in the id and the dependencies.
 */
package com.garbeno.abssstations.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.garbeno.abssstations.SingleLiveEvent
import com.garbeno.abssstations.manager.AppStateManager
import com.garbeno.abssstations.utils.AppConfigDefaults
import com.garbeno.abssstations.utils.DownloadableImage
import com.garbeno.abssstations.utils.DownloadableImageHelper
import com.garbeno.abssstations.utils.Utils
import com.garbeno.abssstations.view.TopBarViewPresenter
import com.garbeno.domain.data.DefaultRadiosRepository
import com.garbeno.domain.model.MoreItem
import com.garbeno.domain.model.Radio
import com.garbeno.domain.model.StreamingLink
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MainViewModel(
    radioId: Long,
    private val repository: DefaultRadiosRepository,
    private val stateManager: AppStateManager,
    private val appConfigs: AppConfigDefaults
) : ViewModel() {
    /**
     * mapNotNull drops states that have no radio, so currentRadio is null only until the first
     * radio arrives and never goes back to null.
     */
    private val _currentRadio: Flow<Radio> = stateManager.state.mapNotNull { it.radio }
    val currentRadio: StateFlow<Radio?> = _currentRadio.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = null
    )

    /**
     * Shows the app name and default icon until a radio has been loaded.
     */
    private val _topViewPresenter = MutableStateFlow(
        TopBarViewPresenter(
            appConfigs.appName,
            appConfigs.liveLabel,
            DownloadableImage(null, appConfigs.icon)
        )
    )

    val allRadios: StateFlow<List<Radio>> = repository.findRadiosFlow().stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = emptyList()
    )

    /**
     * Starts at the app's first color and is replaced each time a radio is selected.
     */
    private val _backgroundColor = MutableStateFlow(appConfigs.firstColor)

    val moreItemClicked = SingleLiveEvent<MoreItem>()

    val eventStartCurrentRadio = SingleLiveEvent<Boolean>()

    init {
        loadRadios(radioId)
    }

    fun getTopViewPresenter(): StateFlow<TopBarViewPresenter> {
        return _topViewPresenter
    }

    /**
     * Returns the mutable flow itself, so callers can also write the color.
     */
    fun getBackgroundColor(): MutableStateFlow<Int> {
        return _backgroundColor
    }

    /**
     * Reads the state snapshot directly instead of currentRadio, so it works even with no
     * collectors. Returns null when no radio is set.
     */
    fun getStreamingLink(optimized: Boolean = true, type: StreamingLink.Type): StreamingLink? {
        val radio = stateManager.state.value.radio

        return radio?.getStreamingLink(optimized, type)
    }

    /**
     * Sets the event back to false once the start request has been handled.
     */
    fun onEventStartCurrentRadio() {
        eventStartCurrentRadio.value = false
    }

    fun setCurrentRadio(radioId: Long) {
        viewModelScope.launch {
            setCurrentRadioInternal(radioId)
        }
    }

    /**
     * A failed lookup or a null radio leaves the state, color and top bar unchanged. The state
     * manager is updated before the color and top bar.
     */
    private suspend fun setCurrentRadioInternal(radioId: Long) {
        val result = repository.findById(radioId)
        if (result.isSuccess) {
            val radio = result.getOrNull()

            if (radio != null) {
                stateManager.setCurrentRadio(radio)
                _backgroundColor.value =
                    Utils.getBackgroundColor(radio.firstColor, appConfigs.firstColor)
                // A radio without iconUrl gives DownloadableImage a null URL alongside the default
                // icon.
                _topViewPresenter.value = TopBarViewPresenter(
                    radio.name,
                    appConfigs.liveLabel,
                    DownloadableImage(radio.iconUrl?.let { DownloadableImageHelper.iconUrlFor(it) }, appConfigs.icon)
                )
            }
        }
    }

    fun startCurrentRadio() {
        eventStartCurrentRadio.value = true
    }

    fun setMoreItemClicked(item: MoreItem) {
        moreItemClicked.value = item
    }

    /**
     * Loads only the selected radio. The list comes separately from allRadios.
     */
    private fun loadRadios(currentRadioId: Long) {
        viewModelScope.launch {
            setCurrentRadioInternal(currentRadioId)
        }
    }

    class Factory(
        private val radioId: Long,
        private val radiosRepository: DefaultRadiosRepository,
        private val stateManager: AppStateManager,
        private val appConfigs: AppConfigDefaults,
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts supertypes such as ViewModel. Any other class throws.
            if (modelClass.isAssignableFrom(MainViewModel::class.java))
                return MainViewModel(
                    radioId,
                    radiosRepository,
                    stateManager,
                    appConfigs
                ) as T
            throw IllegalArgumentException("Unable to construct Main view model")
        }
    }
}
