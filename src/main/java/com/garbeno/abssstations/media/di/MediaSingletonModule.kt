package com.garbeno.abssstations.media.di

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
        return BaseVideoTracker(9L, BaseVideoTracker.Source.app, tracker, extTracker)
    }

    @Provides
    @Named("castVideoTracker")
    @Singleton
    fun providesCastVideoTracker(
        tracker: Tracker,
    ): BaseVideoTracker {
        // This tracker uses the same 9L value as the app tracker and differs only in source. It
        // never gets an external tracker.
        return BaseVideoTracker(9L, BaseVideoTracker.Source.chromecast, tracker, null)
    }
}
