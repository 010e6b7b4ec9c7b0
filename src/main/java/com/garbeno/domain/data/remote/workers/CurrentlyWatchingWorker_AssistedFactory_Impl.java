/*
 * Implements the CurrentlyWatchingWorker assisted factory by passing each create call to a
 * CurrentlyWatchingWorker_Factory, which adds the VideoAnalyticsRepository. Both static methods
 * wrap one new implementation in an InstanceFactory, so every get on the returned provider gives
 * back that same object.
 */
package com.garbeno.domain.data.remote.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CurrentlyWatchingWorker_AssistedFactory_Impl implements CurrentlyWatchingWorker_AssistedFactory {
  private final CurrentlyWatchingWorker_Factory delegateFactory;

  CurrentlyWatchingWorker_AssistedFactory_Impl(CurrentlyWatchingWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CurrentlyWatchingWorker create(Context context, WorkerParameters workerParams) {
    // Each call builds a new worker; only Context and WorkerParameters come from the caller.
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<CurrentlyWatchingWorker_AssistedFactory> create(
      CurrentlyWatchingWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CurrentlyWatchingWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Builds the same wrapper as create, but the result is typed as dagger.internal.Provider.
   */
  public static dagger.internal.Provider<CurrentlyWatchingWorker_AssistedFactory> createFactoryProvider(
      CurrentlyWatchingWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CurrentlyWatchingWorker_AssistedFactory_Impl(delegateFactory));
  }
}
