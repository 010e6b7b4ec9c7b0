package com.garbeno.domain.data.remote.model

import com.garbeno.domain.model.Destination

/**
 * Remote items carry no radio id, so the caller supplies the owning radio.
 */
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
