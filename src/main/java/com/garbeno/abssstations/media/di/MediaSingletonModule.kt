package com.garbeno.abssstations.media.di

import com.garbeno.abssstations.Config
import com.garbeno.domain.analytics.BaseVideoTracker
import com.garbeno.domain.analytics.Tracker
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class MediaSingletonModule {

    @Provides
    @Named("videoTracker")
    @Singleton
    fun providesVideoTracker(
        tracker: Tracker,
        extTracker: BaseVideoTracker.ExtTracker?,
    ): BaseVideoTracker {
        // The app tracker passes on an optional external tracker, which may be null.
        return BaseVideoTracker(Config.APPLICATION_ID, BaseVideoTracker.Source.app, tracker, extTracker)
    }

    @Provides
    @Named("castVideoTracker")
    @Singleton
    fun providesCastVideoTracker(
        tracker: Tracker,
    ): BaseVideoTracker {
        // This tracker uses the same application id as the app tracker and differs only in source.
        // It never gets an external tracker.
        return BaseVideoTracker(Config.APPLICATION_ID, BaseVideoTracker.Source.chromecast, tracker, null)
    }
}
