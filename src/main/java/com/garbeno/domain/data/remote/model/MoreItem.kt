/*
 * Decodes a menu entry with its icon, destination and order from JSON. It converts the entry to
 * the domain MoreItem, parsing destType through Destination.from and attaching the radio id passed
 * in.
 */
package com.garbeno.domain.data.remote.model

import com.garbeno.domain.model.Destination
import com.google.gson.annotations.SerializedName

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

fun MoreItem.asDomainModel(radioId: Long): com.garbeno.domain.model.MoreItem {
    return com.garbeno.domain.model.MoreItem(
        id =id,
        title = title,
        iconUrl = iconUrl,
        destType = Destination.from(destType),
        destUrl =destUrl,
        order = order,
        radioId = radioId
    )
}
