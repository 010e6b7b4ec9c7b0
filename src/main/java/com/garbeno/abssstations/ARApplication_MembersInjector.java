/*
 * Sets the four injected fields of an ARApplication. injectMembers takes one value from each
 * provider and passes it to a static setter that writes the field directly. The providers are
 * fixed at construction, through the constructor or create, and are asked again on every injection
 * call.
 */
package com.garbeno.abssstations;

import androidx.hilt.work.HiltWorkerFactory;

import com.garbeno.domain.analytics.BaseVideoTracker;
import com.garbeno.domain.analytics.Tracker;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ARApplication_MembersInjector implements MembersInjector<ARApplication> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<BaseVideoTracker> videoTrackerProvider;

  // Has the same type as videoTrackerProvider; only the @Named qualifiers on the setters tell the
  // two apart, so swapping the constructor arguments would swap the trackers without any type
  // error.
  private final Provider<BaseVideoTracker> castVideoTrackerProvider;

  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public ARApplication_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<BaseVideoTracker> videoTrackerProvider,
      Provider<BaseVideoTracker> castVideoTrackerProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.trackerProvider = trackerProvider;
    this.videoTrackerProvider = videoTrackerProvider;
    this.castVideoTrackerProvider = castVideoTrackerProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<ARApplication> create(Provider<Tracker> trackerProvider,
      Provider<BaseVideoTracker> videoTrackerProvider,
      Provider<BaseVideoTracker> castVideoTrackerProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new ARApplication_MembersInjector(trackerProvider, videoTrackerProvider, castVideoTrackerProvider, workerFactoryProvider);
  }

  @Override
  public void injectMembers(ARApplication instance) {
    // Each get may make a new object or reuse one, depending on how that binding is scoped.
    injectTracker(instance, trackerProvider.get());
    injectVideoTracker(instance, videoTrackerProvider.get());
    injectCastVideoTracker(instance, castVideoTrackerProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  // These setters write the fields directly, so the fields must be visible within this package;
  // each setter can also be called alone to set one field.
  public static void injectTracker(ARApplication instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.garbeno.abssstations.ARApplication.videoTracker")
  @Named("videoTracker")
  public static void injectVideoTracker(ARApplication instance, BaseVideoTracker videoTracker) {
    instance.videoTracker = videoTracker;
  }

  @InjectedFieldSignature("com.garbeno.abssstations.ARApplication.castVideoTracker")
  @Named("castVideoTracker")
  public static void injectCastVideoTracker(ARApplication instance,
      BaseVideoTracker castVideoTracker) {
    instance.castVideoTracker = castVideoTracker;
  }

  public static void injectWorkerFactory(ARApplication instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
