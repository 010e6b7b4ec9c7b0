/*
 * Room entity for one titled view of a radio, with its destination and sort order.
 */
package com.garbeno.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AppView(
    @PrimaryKey
    val id: Long,
    val title: String,
    val destType: Destination,
    val destUrl: String?,
    val order: Int = 0,
    val radioId: Long
)
