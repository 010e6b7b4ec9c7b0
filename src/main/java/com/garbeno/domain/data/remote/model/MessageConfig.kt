package com.garbeno.domain.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Every entry in emailFields is mapped with this config's id.
 */
data class MessageConfig(
    val id: Long,
    @SerializedName("send_url")
    val sendUrl: String,
    val header: String?,
    @SerializedName("send_email_fields")
    val emailFields: List<EmailField>
)
