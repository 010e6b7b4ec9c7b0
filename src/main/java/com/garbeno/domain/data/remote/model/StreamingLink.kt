package com.garbeno.domain.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * stream_type and format stay raw strings until fromString resolves them during mapping.
 */
data class StreamingLink(
    val id: Long,
    val url: String,
    @SerializedName("stream_type")
    val type: String,
    val format: String,
    @SerializedName("default")
    val isDefault: Boolean = false,
    val description: String?,
    val iconUrl: String? = null
)
