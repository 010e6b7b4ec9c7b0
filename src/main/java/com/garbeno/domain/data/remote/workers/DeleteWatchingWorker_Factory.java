/*
 * Makes DeleteWatchingWorker objects from a per-call Context and WorkerParameters together with a
 * VideoAnalyticsRepository from an injected provider. Its get is called by the assisted factory
 * implementation, and newInstance holds the only constructor call, so get and outside callers pass
 * arguments in one order.
 */
package com.garbeno.domain.data.remote.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.garbeno.domain.data.VideoAnalyticsRepository;

import javax.inject.Provider;

public final class DeleteWatchingWorker_Factory {
  private final Provider<VideoAnalyticsRepository> videoAnalyticsRepositoryProvider;

  public DeleteWatchingWorker_Factory(
      Provider<VideoAnalyticsRepository> videoAnalyticsRepositoryProvider) {
    this.videoAnalyticsRepositoryProvider = videoAnalyticsRepositoryProvider;
  }

  public DeleteWatchingWorker get(Context context, WorkerParameters workerParams) {
    // The provider is queried on each call, so sharing of the repository follows its scope.
    return newInstance(context, workerParams, videoAnalyticsRepositoryProvider.get());
  }

  public static DeleteWatchingWorker_Factory create(
      Provider<VideoAnalyticsRepository> videoAnalyticsRepositoryProvider) {
    return new DeleteWatchingWorker_Factory(videoAnalyticsRepositoryProvider);
  }

  public static DeleteWatchingWorker newInstance(Context context, WorkerParameters workerParams,
      VideoAnalyticsRepository videoAnalyticsRepository) {
    return new DeleteWatchingWorker(context, workerParams, videoAnalyticsRepository);
  }
}
