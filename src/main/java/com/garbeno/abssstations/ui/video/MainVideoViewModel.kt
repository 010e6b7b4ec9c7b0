/*
 * Loads one radio by id from the repository as soon as the view model is created and exposes it as
 * LiveData. A missing radio and a failed lookup both set the value to null. The nested Factory
 * lets a ViewModelProvider build it with the id and the repository.
 */
package com.garbeno.abssstations.ui.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.garbeno.domain.data.DefaultRadiosRepository
import com.garbeno.domain.model.Radio
import kotlinx.coroutines.launch

class MainVideoViewModel(private val radioId: Long?, private val repository: DefaultRadiosRepository) : ViewModel() {

    private val _currentRadio = MutableLiveData<Radio>()
    val currentRadio : LiveData<Radio> get() = _currentRadio
    var hasError = false
    init {
        loadRadio()
    }
    private fun loadRadio(){
        // With no id the LiveData is never given a value, which observers see differently from the
        // null set after a missing or failed lookup.
        if (radioId == null) return
        viewModelScope.launch {
            repository.findById(radioId).fold(onSuccess = {
                if (it == null){
                    _currentRadio.value = null
                }else{
                    _currentRadio.value = it

                }
            }, onFailure = {
                _currentRadio.value = null
            })


        }
    }

    class Factory(
        val radioId: Long?,
        private val radiosRepository: DefaultRadiosRepository
    ) : ViewModelProvider.Factory {
         /**
          * Builds only MainVideoViewModel or one of its supertypes and throws for any other
          * requested class.
          */
         override fun <T : ViewModel> create(modelClass: Class<T>): T {
             if (modelClass.isAssignableFrom(MainVideoViewModel::class.java)) {
                 @Suppress("UNCHECKED_CAST")
                 return MainVideoViewModel(radioId, radiosRepository) as T
             }
             throw IllegalArgumentException("Unable to construct Main view model")
        }
    }
}
