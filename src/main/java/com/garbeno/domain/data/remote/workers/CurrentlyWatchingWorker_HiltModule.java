/*
 * Adds the CurrentlyWatchingWorker assisted factory to a map of worker factories whose key is the
 * worker's fully qualified class name, so lookup by that name reaches it.
 */
package com.garbeno.domain.data.remote.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface CurrentlyWatchingWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.garbeno.domain.data.remote.workers.CurrentlyWatchingWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      CurrentlyWatchingWorker_AssistedFactory factory);
}
