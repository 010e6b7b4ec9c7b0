/*
 * Implements the WatchedWorker assisted factory by passing create calls to a
 * WatchedWorker_Factory, which supplies the VideoAnalyticsRepository. Both static methods wrap one
 * new implementation in an InstanceFactory, so the returned provider yields that same object each
 * time.
 */
package com.garbeno.domain.data.remote.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class WatchedWorker_AssistedFactory_Impl implements WatchedWorker_AssistedFactory {
  private final WatchedWorker_Factory delegateFactory;

  WatchedWorker_AssistedFactory_Impl(WatchedWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WatchedWorker create(Context context, WorkerParameters workerParams) {
    // Each call builds a new worker from the caller's Context and parameters.
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<WatchedWorker_AssistedFactory> create(WatchedWorker_Factory delegateFactory) {
    return InstanceFactory.create(new WatchedWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same wrapper as create, typed as dagger.internal.Provider.
   */
  public static dagger.internal.Provider<WatchedWorker_AssistedFactory> createFactoryProvider(
      WatchedWorker_Factory delegateFactory) {
    return InstanceFactory.create(new WatchedWorker_AssistedFactory_Impl(delegateFactory));
  }
}
