/*
 * Dagger module that provides the singleton BaseVideoTracker.ExtTracker as null, so no external
 * tracker is supplied.
 */
package com.garbeno.abssstations

import com.garbeno.domain.analytics.BaseVideoTracker
import dagger.Provides
import javax.inject.Singleton

@dagger.Module
class PositivaPTModule {

    @Provides
    @Singleton
    fun providesExtTracker(): BaseVideoTracker.ExtTracker?
    {
        return null
    }
}
