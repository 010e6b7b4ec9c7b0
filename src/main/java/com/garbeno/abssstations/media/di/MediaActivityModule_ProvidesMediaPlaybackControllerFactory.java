/*
 * Supplies a MediaPlaybackController by resolving a StreamPairManager and a BaseVideoTracker from
 * their providers and passing both to the module's providesMediaPlaybackController. The module
 * instance is fixed at construction, while the two dependencies are fetched anew on every get. A
 * null result from the module is turned into an exception instead of being returned.
 */
package com.garbeno.abssstations.media.di;

import com.garbeno.abssstations.media.MediaPlaybackController;
import com.garbeno.domain.analytics.BaseVideoTracker;
import com.garbeno.domain.data.StreamPairManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaActivityModule_ProvidesMediaPlaybackControllerFactory implements Factory<MediaPlaybackController> {
  private final MediaActivityModule module;

  private final Provider<StreamPairManager> spManagerProvider;

  private final Provider<BaseVideoTracker> videoTrackerProvider;

  public MediaActivityModule_ProvidesMediaPlaybackControllerFactory(MediaActivityModule module,
      Provider<StreamPairManager> spManagerProvider,
      Provider<BaseVideoTracker> videoTrackerProvider) {
    this.module = module;
    this.spManagerProvider = spManagerProvider;
    this.videoTrackerProvider = videoTrackerProvider;
  }

  @Override
  public MediaPlaybackController get() {
    // The StreamPairManager is resolved before the tracker. If either provider throws, the module
    // method is never reached.
    return providesMediaPlaybackController(module, spManagerProvider.get(), videoTrackerProvider.get());
  }

  public static MediaActivityModule_ProvidesMediaPlaybackControllerFactory create(
      MediaActivityModule module, Provider<StreamPairManager> spManagerProvider,
      Provider<BaseVideoTracker> videoTrackerProvider) {
    return new MediaActivityModule_ProvidesMediaPlaybackControllerFactory(module, spManagerProvider, videoTrackerProvider);
  }

  /**
   * Lets a caller pass already-resolved dependencies, bypassing the providers held by a factory
   * instance. The null check still applies.
   */
  public static MediaPlaybackController providesMediaPlaybackController(
      MediaActivityModule instance, StreamPairManager spManager,
      BaseVideoTracker videoTracker) {
    return Preconditions.checkNotNullFromProvides(instance.providesMediaPlaybackController(spManager, videoTracker));
  }
}
