@file:JvmName("ViewModelFactoryKt")

package com.garbeno.abssstations

import com.garbeno.abssstations.manager.AppStateManager
import com.garbeno.abssstations.utils.AppConfigDefaults

/**
 * Each call builds a new factory around the given config and state manager.
 */
fun getViewModelFactory(conf: AppConfigDefaults, stateManager: AppStateManager): ViewModelFactory {
    return ViewModelFactory(conf, stateManager)
}
