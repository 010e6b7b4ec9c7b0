/*
 * Room entity for one icon entry of a radio, with a destination and sort order.
 */
package com.garbeno.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MoreItem(
    @PrimaryKey
    val id: Long,
    val title: String,
    val iconUrl: String,
    val destType: Destination,
    val destUrl: String?,
    val order: Int = 0,
    val radioId: Long
)
