/*
 * Supplies a Tracker to Dagger by passing a Context and a FirebaseAnalytics, each resolved from
 * its own provider, to AnalyticsModule's providesTracker. create only stores the module and
 * providers; get() resolves both dependencies and asks the module for a Tracker on every call.
 */
package com.garbeno.domain.analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsModule_ProvidesTrackerFactory implements Factory<Tracker> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  // Resolved only inside get(), so building this factory does not create a FirebaseAnalytics.
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public AnalyticsModule_ProvidesTrackerFactory(AnalyticsModule module,
      Provider<Context> contextProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public Tracker get() {
    return providesTracker(module, contextProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static AnalyticsModule_ProvidesTrackerFactory create(AnalyticsModule module,
      Provider<Context> contextProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AnalyticsModule_ProvidesTrackerFactory(module, contextProvider, firebaseAnalyticsProvider);
  }

  public static Tracker providesTracker(AnalyticsModule instance, Context context,
      FirebaseAnalytics firebaseAnalytics) {
    // A null Tracker from the module raises an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesTracker(context, firebaseAnalytics));
  }
}
