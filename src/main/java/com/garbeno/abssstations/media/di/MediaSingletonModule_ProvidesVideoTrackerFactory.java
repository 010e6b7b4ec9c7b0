/*
 * Supplies the regular BaseVideoTracker. Unlike the cast variant in this package, it also needs a
 * BaseVideoTracker.ExtTracker. get resolves the Tracker and then the ExtTracker from their
 * providers and passes both to the module's providesVideoTracker. It throws if the module returns
 * null.
 */
package com.garbeno.abssstations.media.di;

import com.garbeno.domain.analytics.BaseVideoTracker;
import com.garbeno.domain.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaSingletonModule_ProvidesVideoTrackerFactory implements Factory<BaseVideoTracker> {
  private final MediaSingletonModule module;

  private final Provider<Tracker> trackerProvider;

  /**
   * Resolved on every get alongside the Tracker. Nothing in this class caches either value, so
   * their lifetime is decided by each provider's scope.
   */
  private final Provider<BaseVideoTracker.ExtTracker> extTrackerProvider;

  public MediaSingletonModule_ProvidesVideoTrackerFactory(MediaSingletonModule module,
      Provider<Tracker> trackerProvider, Provider<BaseVideoTracker.ExtTracker> extTrackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
    this.extTrackerProvider = extTrackerProvider;
  }

  @Override
  public BaseVideoTracker get() {
    return providesVideoTracker(module, trackerProvider.get(), extTrackerProvider.get());
  }

  public static MediaSingletonModule_ProvidesVideoTrackerFactory create(MediaSingletonModule module,
      Provider<Tracker> trackerProvider, Provider<BaseVideoTracker.ExtTracker> extTrackerProvider) {
    return new MediaSingletonModule_ProvidesVideoTrackerFactory(module, trackerProvider, extTrackerProvider);
  }

  /**
   * Static path for callers that already hold both trackers. The module is still called, and a
   * null result still throws.
   */
  public static BaseVideoTracker providesVideoTracker(MediaSingletonModule instance, Tracker tracker,
      BaseVideoTracker.ExtTracker extTracker) {
    return Preconditions.checkNotNullFromProvides(instance.providesVideoTracker(tracker, extTracker));
  }
}
