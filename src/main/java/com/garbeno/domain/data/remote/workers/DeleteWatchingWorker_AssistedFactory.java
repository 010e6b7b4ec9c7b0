/*
 * Declares the assisted factory that makes a DeleteWatchingWorker from a run-time Context and
 * WorkerParameters.
 */
package com.garbeno.domain.data.remote.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DeleteWatchingWorker_AssistedFactory extends WorkerAssistedFactory<DeleteWatchingWorker> {
}
