/*
 * Implements the DeleteWatchingWorker assisted factory by passing create calls to a
 * DeleteWatchingWorker_Factory, which adds the VideoAnalyticsRepository. Both static methods wrap
 * a single new implementation in an InstanceFactory, so the returned provider always yields that
 * same object.
 */
package com.garbeno.domain.data.remote.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DeleteWatchingWorker_AssistedFactory_Impl implements DeleteWatchingWorker_AssistedFactory {
  private final DeleteWatchingWorker_Factory delegateFactory;

  DeleteWatchingWorker_AssistedFactory_Impl(DeleteWatchingWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DeleteWatchingWorker create(Context context, WorkerParameters workerParams) {
    // A new worker on every call; the repository is supplied by the delegate.
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<DeleteWatchingWorker_AssistedFactory> create(
      DeleteWatchingWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DeleteWatchingWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same wrapper as create, typed as dagger.internal.Provider instead of javax.inject.Provider.
   */
  public static dagger.internal.Provider<DeleteWatchingWorker_AssistedFactory> createFactoryProvider(
      DeleteWatchingWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DeleteWatchingWorker_AssistedFactory_Impl(delegateFactory));
  }
}
