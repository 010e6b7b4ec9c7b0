/*
 * Supplies a FirebaseAnalytics instance to Dagger by calling AnalyticsModule's
 * providerFirebaseAnalytics with a Context taken from the injected provider. get() resolves the
 * Context on each call and delegates to the static helper, which rejects a null result.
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
public final class AnalyticsModule_ProviderFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsModule_ProviderFirebaseAnalyticsFactory(AnalyticsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // No caching happens here, so each get() calls the module again.
    return providerFirebaseAnalytics(module, contextProvider.get());
  }

  public static AnalyticsModule_ProviderFirebaseAnalyticsFactory create(AnalyticsModule module,
      Provider<Context> contextProvider) {
    return new AnalyticsModule_ProviderFirebaseAnalyticsFactory(module, contextProvider);
  }

  public static FirebaseAnalytics providerFirebaseAnalytics(AnalyticsModule instance,
      Context context) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // FirebaseAnalytics.
    return Preconditions.checkNotNullFromProvides(instance.providerFirebaseAnalytics(context));
  }
}
