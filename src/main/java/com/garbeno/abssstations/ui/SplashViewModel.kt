/*
 * Prepares the radio list before the splash screen ends. updateData runs one coroutine: it seeds
 * the repository from a bundled JSON asset when the store is empty, then refreshes from the
 * repository's remote source. It passes the refreshed list, or the stored list if the refresh
 * fails, to streamPairManager.setupRadios before setting loadFinished. Factory builds the view
 * model from its dependencies.
 */
package com.garbeno.abssstations.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.garbeno.abssstations.ARApplication
import com.garbeno.abssstations.Config
import com.garbeno.domain.LogHelper
import com.garbeno.domain.RADIOS_DATA_FILENAME
import com.garbeno.domain.data.DefaultRadiosRepository
import com.garbeno.domain.data.StreamPairManager
import com.garbeno.domain.data.remote.RadiosResponse
import com.garbeno.domain.data.remote.model.Radio
import com.garbeno.domain.data.remote.model.asDomainModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import java.io.InputStreamReader
import kotlinx.coroutines.launch

class SplashViewModel(
    application: Application,
    private val repository: DefaultRadiosRepository,
    private val gson: Gson,
    private val streamPairManager: StreamPairManager,
) : AndroidViewModel(application) {
    /**
     * Only ever set to true, once per updateData run, after setupRadios has been called, so
     * observers can rely on the radios being set up.
     */
    private val _loadFinished = MutableLiveData<Boolean>()
    val loadFinished: LiveData<Boolean> = _loadFinished

    fun updateData() {
        viewModelScope.launch {
            try {
                val radios = repository.findRadios();
                // Seeding is skipped when any radio is already stored, so the asset never
                // overwrites saved data; a failure here is only logged and the refresh still runs.
                if (radios.isEmpty()) {
                    // Seed the local store from the bundled asset when it is empty
                    getApplication<Application>().applicationContext.assets.open(RADIOS_DATA_FILENAME).use { inputStream ->
                        JsonReader(InputStreamReader(inputStream, Charsets.UTF_8)).use { reader ->
                            val type = object : TypeToken<RadiosResponse>() {}.type
                            val radiosResponse: RadiosResponse = gson.fromJson(reader, type)
                            val radios: List<Radio> = radiosResponse.radios
                            repository.insert(*radios.map { it.asDomainModel() }.toTypedArray())
                        }
                    }
                }
            } catch (e: Exception) {
                LogHelper.e("SplashVM", "Error fetching data from RADIOS.JSON FILE", e)
            }

            try {
                val refreshedRadios = repository.refreshAll(Config.APPLICATION_ID);
                // A failed Result yields null and falls through to the local fallback, the same
                // path a thrown exception takes.
                refreshedRadios.getOrNull()?.let {
                    streamPairManager.setupRadios(it)
                    _loadFinished.value = true
                    // Returning here keeps the fallback below from calling setupRadios a second
                    // time.
                    return@launch
                }
            } catch (e: Exception) {
                LogHelper.e("SplashVM", "Error fetching data from server and storing it locally")
            }

            // Fallback if server fails
            val localRadios = repository.findRadios();
            // The list may be empty if seeding also failed; it is still passed on and loading is
            // still reported finished.
            streamPairManager.setupRadios(localRadios)
            _loadFinished.value = true
        }
    }

    class Factory(
        private val application: ARApplication,
        private val repository: DefaultRadiosRepository,
        private val gson: Gson,
        private val streamPairManager: StreamPairManager
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other requested class reaches the exception below.
            if (modelClass.isAssignableFrom(SplashViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return SplashViewModel(application, repository, gson, streamPairManager) as T
            }
            throw IllegalArgumentException("Unable to construct splash view model")
        }
    }
}
