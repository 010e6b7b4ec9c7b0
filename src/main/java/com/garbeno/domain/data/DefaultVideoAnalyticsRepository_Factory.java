/*
 * Builds DefaultVideoAnalyticsRepository instances for Dagger from a VideoAnalyticsApi provider
 * and an I/O CoroutineDispatcher provider. The providers are stored by create or the constructor
 * and resolved only when get() runs; newInstance then calls the repository constructor with the
 * API first and the dispatcher second.
 */
package com.garbeno.domain.data;

import com.garbeno.domain.data.remote.VideoAnalyticsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultVideoAnalyticsRepository_Factory implements Factory<DefaultVideoAnalyticsRepository> {
  private final Provider<VideoAnalyticsApi> videoAnalyticsServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DefaultVideoAnalyticsRepository_Factory(
      Provider<VideoAnalyticsApi> videoAnalyticsServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.videoAnalyticsServiceProvider = videoAnalyticsServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DefaultVideoAnalyticsRepository get() {
    // No instance is reused: every get() resolves both providers and constructs a new repository.
    return newInstance(videoAnalyticsServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static DefaultVideoAnalyticsRepository_Factory create(
      Provider<VideoAnalyticsApi> videoAnalyticsServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultVideoAnalyticsRepository_Factory(videoAnalyticsServiceProvider, ioDispatcherProvider);
  }

  public static DefaultVideoAnalyticsRepository newInstance(
      VideoAnalyticsApi videoAnalyticsService, CoroutineDispatcher ioDispatcher) {
    return new DefaultVideoAnalyticsRepository(videoAnalyticsService, ioDispatcher);
  }
}
