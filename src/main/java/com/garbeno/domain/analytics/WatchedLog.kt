/*
 * Gson-serializable record of one finished viewing span with start and end timestamps. Unlike
 * CurrentlyWatchingLog, it carries no id.
 */
package com.garbeno.domain.analytics

import com.google.gson.annotations.SerializedName

/**
 * The internal constructor limits creation to this module, and os defaults to "Android".
 */
data class WatchedLog internal constructor(
    @SerializedName("source") val source: String,
    @SerializedName("contentId") val contentId: String,
    @SerializedName("streamId") val streamId: String?,
    @SerializedName("startTimestamp") val startTimestamp: Long,
    @SerializedName("endTimestamp") val endTimestamp: Long,
    @SerializedName("url") val url: String?,
    @SerializedName("os") val os: String = "Android",
)
