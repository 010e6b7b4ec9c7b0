/*
 * Posts a watched analytics record, carrying a start and an end timestamp, through WorkManager.
 * `start` writes the fields into `Data` and enqueues a one-time request. `doWork` reads the same
 * keys, builds a `WatchedLog`, and reports success or failure from the repository's boolean
 * answer. Unlike the currently-watching post, no `id` is written or read.
 */
package com.garbeno.domain.data.remote.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.garbeno.domain.LogHelper
import com.garbeno.domain.analytics.WatchedLog
import com.garbeno.domain.data.VideoAnalyticsRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class WatchedWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val videoAnalyticsRepository: VideoAnalyticsRepository
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        try {
            val appId = inputData.getLong("appId", 0)
            val source = inputData.getString("source")
            val contentId = inputData.getString("contentId")
            val streamId = inputData.getString("streamId")
            val startTimestamp = inputData.getLong("startTimestamp", System.currentTimeMillis()/1000)
            // Both timestamps default to the current time in seconds when absent, so a request
            // missing both yields an empty or near-empty span, e.g. 12_345 to 12_345. A missing
            // `appId` reads as 0.
            val endTimestamp = inputData.getLong("endTimestamp", System.currentTimeMillis()/1000)
            val url = inputData.getString("url")

            // The `!!` on `source` and `contentId` throws when either is absent. The catch below
            // turns that into success, so the record is dropped without retry.
            val wLog = WatchedLog(source!!, contentId!!, streamId, startTimestamp, endTimestamp, url)
            val response = videoAnalyticsRepository.postWatched(wLog, appId)
            if (response) {
                LogHelper.i("VAWorker", "WatchedWorker: $wLog")
                return Result.success()
            } else {
                LogHelper.i("VAWorker", "WatchedWorker: FAILURE $wLog")
                return Result.failure()
            }
        } catch (e: Exception) {
            LogHelper.i("VAWorker", "WatchedWorker: exception $e")
        }
        // This is reached only after an exception; every path here finishes the work, since
        // `Result.retry` is never returned.
        return Result.success()
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context, appId: Long,
            source: String,
            contentId: String,
            streamId: String?,
            startTimestamp: Long,
            endTimestamp: Long,
            url: String?
        ) {
            val data: Data = Data.Builder()
                .put("appId", appId)
                .put("source", source)
                .put("contentId", contentId)
                .put("streamId", streamId)
                .put("startTimestamp", startTimestamp)
                .put("endTimestamp", endTimestamp)
                .put("url", url)
                .build()
            // No constraints are set, so WorkManager may run the post with no network, and a
            // failed post is then not attempted again.
            val request = OneTimeWorkRequest.Builder(WatchedWorker::class.java)
                .setInputData(data)
                .build()
            WorkManager.getInstance(context).enqueue(request)
        }
    }
}
