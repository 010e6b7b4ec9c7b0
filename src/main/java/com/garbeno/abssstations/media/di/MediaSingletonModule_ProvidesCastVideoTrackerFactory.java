/*
 * Supplies the cast BaseVideoTracker. get fetches a Tracker from its provider and hands it to the
 * module's providesCastVideoTracker, throwing if that returns null. Only the Tracker is resolved
 * on each call; the module stays the one passed at construction.
 */
package com.garbeno.abssstations.media.di;

import com.garbeno.domain.analytics.BaseVideoTracker;
import com.garbeno.domain.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaSingletonModule_ProvidesCastVideoTrackerFactory implements Factory<BaseVideoTracker> {
  private final MediaSingletonModule module;

  private final Provider<Tracker> trackerProvider;

  public MediaSingletonModule_ProvidesCastVideoTrackerFactory(MediaSingletonModule module,
      Provider<Tracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public BaseVideoTracker get() {
    return providesCastVideoTracker(module, trackerProvider.get());
  }

  public static MediaSingletonModule_ProvidesCastVideoTrackerFactory create(
      MediaSingletonModule module, Provider<Tracker> trackerProvider) {
    return new MediaSingletonModule_ProvidesCastVideoTrackerFactory(module, trackerProvider);
  }

  /**
   * Performs the same null check as get, but uses a caller-supplied Tracker, so no provider is
   * consulted.
   */
  public static BaseVideoTracker providesCastVideoTracker(MediaSingletonModule instance,
      Tracker tracker) {
    return Preconditions.checkNotNullFromProvides(instance.providesCastVideoTracker(tracker));
  }
}
