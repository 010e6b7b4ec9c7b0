/*
 * Posts a currently-watching analytics record in the background through WorkManager. `start` packs
 * the playback fields into a `Data` map under string keys and enqueues a one-time request.
 * WorkManager later creates the worker, supplying the context and parameters at creation, while
 * the repository comes from the dependency graph. `doWork` then reads the same keys back, so any
 * key renamed on one side must be renamed on the other.
 */
package com.garbeno.domain.data.remote.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.garbeno.domain.LogHelper
import com.garbeno.domain.analytics.CurrentlyWatchingLog
import com.garbeno.domain.data.VideoAnalyticsRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class CurrentlyWatchingWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val videoAnalyticsRepository: VideoAnalyticsRepository
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        try {
            val id = inputData.getString("id")
            val appId = inputData.getLong("appId", 0)
            val source = inputData.getString("source")
            val contentId = inputData.getString("contentId")
            val streamId = inputData.getString("streamId")
            // A missing `startTimestamp` falls back to the current time in whole seconds, not
            // milliseconds; for example, 12_345_678 ms becomes 12_345.
            val startTimestamp = inputData.getLong("startTimestamp", System.currentTimeMillis()/1000)
            val url = inputData.getString("url")

            // The `!!` asserts throw when `id`, `source` or `contentId` was never put, and the
            // catch below absorbs that. `streamId` and `url` may stay null.
            val wLog = CurrentlyWatchingLog(id!!, source!!, contentId!!, streamId, startTimestamp, url)
            val response = videoAnalyticsRepository.postCurrentlyWatching(wLog, appId)
            if (response) {
                LogHelper.i("VAWorker", "CurrentlyWatching $wLog")
                return Result.success()
            } else {
                LogHelper.i("VAWorker", "WatchedWorker: FAILURE $wLog")
                return Result.failure()
            }
        } catch (e: Exception) {
            LogHelper.i("VAWorker", "CurrentlyWatching: Exception: $e")
        }
        // This is reached only after a caught exception, so that case ends as succeeded, while a
        // false repository answer ends as failed; neither result is retried.
        return Result.success()
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context, appId: Long, id: String,
            source: String,
            contentId: String,
            streamId: String?,
            startTimestamp: Long,
            url: String?
        ) {
            val data: Data = Data.Builder()
                .put("id", id)
                .put("appId", appId)
                .put("source", source)
                .put("contentId", contentId)
                .put("streamId", streamId)
                .put("startTimestamp", startTimestamp)
                .put("url", url)
                .build()
            // Each call enqueues a new independent request with no constraints or unique name, so
            // two calls post twice.
            val request = OneTimeWorkRequest.Builder(CurrentlyWatchingWorker::class.java)
                .setInputData(data)
                .build()
            WorkManager.getInstance(context).enqueue(request)
        }
    }
}
