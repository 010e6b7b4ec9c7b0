/*
 * Dagger module that builds a MediaPlaybackController from the stream pair manager and the tracker
 * bound under the name videoTracker. The provider has no scope annotation, so each injection gets
 * a new controller.
 */
package com.garbeno.abssstations.media.di

import com.garbeno.abssstations.media.MediaPlaybackController
import com.garbeno.domain.analytics.BaseVideoTracker
import com.garbeno.domain.data.StreamPairManager
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class MediaActivityModule {

    @Provides
    fun providesMediaPlaybackController(
        spManager: StreamPairManager,
        @Named("videoTracker") videoTracker: BaseVideoTracker,
    ): MediaPlaybackController {
        return MediaPlaybackController(spManager, videoTracker)
    }
}
