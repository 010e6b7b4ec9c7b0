/*
 * Produces VideoAnalyticsApi. get() resolves a Gson from its provider and forwards it, together
 * with the stored NetworkModule, to provideVideoAnalyticsService, which throws if the module hands
 * back null.
 */
package com.garbeno.domain.data.di;

import com.garbeno.domain.data.remote.VideoAnalyticsApi;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideVideoAnalyticsServiceFactory implements Factory<VideoAnalyticsApi> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideVideoAnalyticsServiceFactory(NetworkModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public VideoAnalyticsApi get() {
    // Gson is requested on every get(). Whether that yields a fresh parser or a shared one depends
    // on how the Gson binding is scoped.
    return provideVideoAnalyticsService(module, gsonProvider.get());
  }

  public static NetworkModule_ProvideVideoAnalyticsServiceFactory create(NetworkModule module,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideVideoAnalyticsServiceFactory(module, gsonProvider);
  }

  public static VideoAnalyticsApi provideVideoAnalyticsService(NetworkModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoAnalyticsService(gson));
  }
}
