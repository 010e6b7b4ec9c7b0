/*
 * Makes CurrentlyWatchingWorker objects from the Context and WorkerParameters passed on each call,
 * plus a VideoAnalyticsRepository taken from an injected provider. The assisted factory
 * implementation holds one of these and calls get, which routes through newInstance, the only
 * constructor call.
 */
package com.garbeno.domain.data.remote.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.garbeno.domain.data.VideoAnalyticsRepository;

import javax.inject.Provider;

public final class CurrentlyWatchingWorker_Factory {
  private final Provider<VideoAnalyticsRepository> videoAnalyticsRepositoryProvider;

  public CurrentlyWatchingWorker_Factory(
      Provider<VideoAnalyticsRepository> videoAnalyticsRepositoryProvider) {
    this.videoAnalyticsRepositoryProvider = videoAnalyticsRepositoryProvider;
  }

  public CurrentlyWatchingWorker get(Context context, WorkerParameters workerParams) {
    // The repository is fetched again on every call, so its scope decides whether workers share
    // one.
    return newInstance(context, workerParams, videoAnalyticsRepositoryProvider.get());
  }

  public static CurrentlyWatchingWorker_Factory create(
      Provider<VideoAnalyticsRepository> videoAnalyticsRepositoryProvider) {
    return new CurrentlyWatchingWorker_Factory(videoAnalyticsRepositoryProvider);
  }

  public static CurrentlyWatchingWorker newInstance(Context context, WorkerParameters workerParams,
      VideoAnalyticsRepository videoAnalyticsRepository) {
    return new CurrentlyWatchingWorker(context, workerParams, videoAnalyticsRepository);
  }
}
