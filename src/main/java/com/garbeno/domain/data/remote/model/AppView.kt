package com.garbeno.domain.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * destUrl may be null; order defaults to 0 only for Kotlin callers.
 */
data class AppView(
    val id: Long,
    val title: String,
    @SerializedName("dest_type")
    val destType: String,
    @SerializedName("dest_url")
    val destUrl: String?,
    val order: Int = 0
)
