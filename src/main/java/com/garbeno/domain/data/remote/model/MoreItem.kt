package com.garbeno.domain.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Same shape as AppView, plus a required iconUrl.
 */
data class MoreItem(
    val id: Long,
    val title: String,
    @SerializedName("icon_url")
    val iconUrl: String,
    @SerializedName("dest_type")
    val destType: String,
    @SerializedName("dest_url")
    val destUrl: String?,
    val order: Int = 0
)
