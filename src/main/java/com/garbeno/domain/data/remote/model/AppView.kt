/*
 * Maps the backend's app view JSON to the domain AppView. It turns the raw destination string into
 * a Destination and tags the result with the id of the owning radio.
 */
package com.garbeno.domain.data.remote.model

import com.garbeno.domain.model.Destination
import com.google.gson.annotations.SerializedName

data class AppView(
    val id: Long,
    val title: String,
    @SerializedName("dest_type")
    val destType: String,
    @SerializedName("dest_url")
    val destUrl: String?,
    val order: Int = 0
)

public fun AppView.asDomainModel(
    radioId: Long
): com.garbeno.domain.model.AppView {
    return com.garbeno.domain.model.AppView(
        id = this.id,
        title = this.title,
        destType = Destination.from(this.destType),
        destUrl = this.destUrl,
        order = this.order,
        radioId = radioId
    )
}
