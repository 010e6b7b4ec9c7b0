/*
 * Makes WatchedWorker objects by joining the per-call Context and WorkerParameters with a
 * VideoAnalyticsRepository taken from an injected provider. The assisted factory implementation
 * calls get, which goes through newInstance, the only constructor call.
 */
package com.garbeno.domain.data.remote.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.garbeno.domain.data.VideoAnalyticsRepository;

import javax.inject.Provider;

public final class WatchedWorker_Factory {
  private final Provider<VideoAnalyticsRepository> videoAnalyticsRepositoryProvider;

  public WatchedWorker_Factory(
      Provider<VideoAnalyticsRepository> videoAnalyticsRepositoryProvider) {
    this.videoAnalyticsRepositoryProvider = videoAnalyticsRepositoryProvider;
  }

  public WatchedWorker get(Context context, WorkerParameters workerParams) {
    // The repository is fetched on every call, so its scope decides whether workers share one.
    return newInstance(context, workerParams, videoAnalyticsRepositoryProvider.get());
  }

  public static WatchedWorker_Factory create(
      Provider<VideoAnalyticsRepository> videoAnalyticsRepositoryProvider) {
    return new WatchedWorker_Factory(videoAnalyticsRepositoryProvider);
  }

  public static WatchedWorker newInstance(Context context, WorkerParameters workerParams,
      VideoAnalyticsRepository videoAnalyticsRepository) {
    return new WatchedWorker(context, workerParams, videoAnalyticsRepository);
  }
}
