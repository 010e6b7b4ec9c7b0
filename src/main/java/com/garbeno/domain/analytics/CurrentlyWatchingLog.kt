/*
 * Gson-serializable record of a playback in progress, keyed by id, with each property written
 * under its @SerializedName key.
 */
package com.garbeno.domain.analytics

import com.google.gson.annotations.SerializedName

data class CurrentlyWatchingLog(
    @SerializedName("id") val id: String,
    @SerializedName("source") val source: String,
    @SerializedName("contentId") val contentId: String,
    @SerializedName("streamId") val streamId: String?,
    @SerializedName("startTimestamp") val startTimestamp: Long,
    @SerializedName("url") val url: String?,
    @SerializedName("os") val os: String = "Android",
)
