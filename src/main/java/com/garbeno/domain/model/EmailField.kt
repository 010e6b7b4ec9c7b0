/*
 * Room entity for one input field of a MessageConfig form, kept in its own table.
 */
package com.garbeno.domain.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * configId must match an existing MessageConfig id; deleting that config deletes its fields too,
 * and the index keeps lookups by config fast.
 */
@Entity(
    foreignKeys = [ForeignKey(
        MessageConfig::class,
        parentColumns = ["id"],
        childColumns = ["configId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("configId")]
)
data class EmailField(
    @PrimaryKey
    val id: Long,
    val title: String,
    val type: String,
    val mandatory: Boolean,
    val minLength: Int = 3,
    val isSingleLine: Boolean,
    val order: Int = 0,
    val paramName: String,
    val configId: Long
)
