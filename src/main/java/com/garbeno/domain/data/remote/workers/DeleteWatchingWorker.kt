/*
 * Deletes a currently-watching analytics record in the background. `start` enqueues a one-time
 * WorkManager request carrying `id` and `appId`. `doWork` reads them back under the same keys and
 * asks the repository to delete the record, mapping its boolean answer to success or failure.
 */
package com.garbeno.domain.data.remote.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.garbeno.domain.LogHelper
import com.garbeno.domain.data.VideoAnalyticsRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class DeleteWatchingWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val videoAnalyticsRepository: VideoAnalyticsRepository
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        try {
            val id = inputData.getString("id")
            // A missing `appId` reads as 0.
            val appId = inputData.getLong("appId", 0)

            // `id` is passed without a null check, so a request built without `id` reaches the
            // repository as null.
            val response = videoAnalyticsRepository.deleteCurrentlyWatching(id, appId)
            if (response) {
                LogHelper.i("VAWorker", "DeleteWatchingWorker: $id, appId: $appId")
                return Result.success()
            } else {
                LogHelper.i("VAWorker", "DeleteWatchingWorker: FAILURE: $id, appId: $appId")
                return Result.failure()
            }
        } catch (e: Exception) {
            LogHelper.i("VAWorker", "DeleteWatchingWorker: Exception: $e")
        }
        // This is reached only after a caught exception, which WorkManager then records as
        // success, unlike the false-response branch above.
        return Result.success()
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context, id: String,
            appId: Long
        ) {
            val data: Data = Data.Builder()
                .put("id", id)
                .put("appId", appId)
                .build()

            // Each call enqueues a separate request with no unique name, so repeated deletes for
            // the same `id` all run.
            val request = OneTimeWorkRequest.Builder(DeleteWatchingWorker::class.java)
                .setInputData(data)
                .build()
            WorkManager.getInstance(context).enqueue(request)
        }
    }
}
