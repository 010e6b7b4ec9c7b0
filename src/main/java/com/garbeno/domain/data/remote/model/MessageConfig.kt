/*
 * Decodes a message sending configuration with its email fields and converts it to the domain
 * model. Its own id is passed to each field so that every field points back to this config.
 */
package com.garbeno.domain.data.remote.model

import com.google.gson.annotations.SerializedName

data class MessageConfig(
    val id: Long,
    @SerializedName("send_url")
    val sendUrl: String,
    val header: String?,
    @SerializedName("send_email_fields")
    val emailFields: List<EmailField>
)

public fun MessageConfig.asDomainModel(
    radioId: Long
): com.garbeno.domain.model.MessageConfig {
    val messageConfigId = this.id
    return com.garbeno.domain.model.MessageConfig(
        id = messageConfigId,
        header = this.header,
        sendUrl = this.sendUrl,
        radioId = radioId,
        emailFields = this.emailFields.map { it.asDomainModel(messageConfigId) }
    )
}
