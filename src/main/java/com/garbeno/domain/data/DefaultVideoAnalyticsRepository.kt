/*
 * Sends watch-progress analytics (currently watching, its deletion, watched) to the analytics API.
 * Each call runs on ioDispatcher and turns any thrown Exception into false, so callers get a
 * success flag instead of an error. No retry or queuing happens here.
 */
package com.garbeno.domain.data

import com.garbeno.domain.analytics.CurrentlyWatchingLog
import com.garbeno.domain.analytics.WatchedLog
import com.garbeno.domain.data.remote.VideoAnalyticsApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DefaultVideoAnalyticsRepository @Inject constructor(
    private val videoAnalyticsService: VideoAnalyticsApi,
    private val ioDispatcher: CoroutineDispatcher
) : VideoAnalyticsRepository {

    /**
     * post a CurrentlyWatching log.
     */
    override suspend fun postCurrentlyWatching(log: CurrentlyWatchingLog, appId: Long): Boolean = withContext(ioDispatcher) {
        try {
            // True means only that the call returned without throwing; the response itself is not
            // checked.
            videoAnalyticsService.postCurrentlyWatching(appId = appId, log = log)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * delete an existing CurrentlyWatching log.
     */
    override suspend fun deleteCurrentlyWatching(cwId: String?, appId: Long): Boolean = withContext(ioDispatcher) {
        try {
            // A null cwId is passed to the API as it is.
            videoAnalyticsService.deleteCurrentlyWatching(appId = appId, id = cwId)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * post a Watched log.
     */
    override suspend fun postWatched(log: WatchedLog, appId: Long): Boolean = withContext(ioDispatcher) {
        try {
            videoAnalyticsService.postWatched(appId = appId, log = log)
            true
        } catch (e: Exception) {
            false
        }
    }
}
