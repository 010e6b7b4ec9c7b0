/*
 * Creates the app's view models by matching the requested class, giving the shared
 * AppConfigDefaults and AppStateManager only to the constructors that take them.
 * getViewModelFactory simply calls the constructor.
 */
package com.garbeno.abssstations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garbeno.abssstations.manager.AppStateManager
import com.garbeno.abssstations.ui.info.InfoViewModel
import com.garbeno.abssstations.ui.more.MoreViewModel
import com.garbeno.abssstations.ui.stations.StationsViewModel
import com.garbeno.abssstations.utils.AppConfigDefaults

class ViewModelFactory(private val appConfigs: AppConfigDefaults, private val stateManager: AppStateManager) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The checks run in order, so a request for a supertype such as ViewModel itself matches
        // the first branch and returns an InfoViewModel. A class that matches no branch throws
        // IllegalArgumentException naming it.
        return when {
            modelClass.isAssignableFrom(InfoViewModel::class.java) -> {
                // The unchecked cast holds because the branch was chosen only when modelClass is
                // assignable from InfoViewModel.
                InfoViewModel(appConfigs, stateManager) as T
            }
            modelClass.isAssignableFrom(StationsViewModel::class.java) -> {
                StationsViewModel() as T
            }
            modelClass.isAssignableFrom(MoreViewModel::class.java) -> {
                MoreViewModel(stateManager) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}

fun getViewModelFactory(conf: AppConfigDefaults, stateManager: AppStateManager): ViewModelFactory {
    return ViewModelFactory(conf, stateManager)
}
