package com.garbeno.domain.data

import com.garbeno.domain.analytics.CurrentlyWatchingLog
import com.garbeno.domain.analytics.WatchedLog

/**
 * Each call reports its outcome as a Boolean, and every one takes the appId alongside its log.
 */
interface VideoAnalyticsRepository {
    /**
     * Log that a user start watching a video
     */
    suspend fun postCurrentlyWatching(log: CurrentlyWatchingLog, appId: Long) : Boolean
    /**
     * Log that the user stops watching a video
     * @param cwId id of the currently watching log
     */
    suspend fun deleteCurrentlyWatching(cwId: String?, appId: Long) : Boolean
    /**
     * Log that a user watched some content
     */
    suspend  fun postWatched(log: WatchedLog, appId: Long) : Boolean
}
