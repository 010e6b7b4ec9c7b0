@file:JvmName("MessageConfigKt")

package com.garbeno.domain.data.remote.model

public fun MessageConfig.asDomainModel(
    radioId: Long
): com.garbeno.domain.model.MessageConfig {
    // Each email field gets this id as its messageConfigId.
    val messageConfigId = this.id
    return com.garbeno.domain.model.MessageConfig(
        id = messageConfigId,
        header = this.header,
        sendUrl = this.sendUrl,
        radioId = radioId,
        emailFields = this.emailFields.map { it.asDomainModel(messageConfigId) }
    )
}
