@file:JvmName("AppViewKt")

package com.garbeno.domain.data.remote.model

import com.garbeno.domain.model.Destination

/**
 * Adds the owning radioId, which this class lacks, and converts destType through Destination.from.
 */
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
