package com.garbeno.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Relation

@Entity
data class MessageConfig @JvmOverloads constructor(
    @PrimaryKey
    val id: Long,
    val sendUrl: String,
    val header: String?,
    val radioId: Long,
    @Relation(parentColumn = "id", entityColumn = "configId")
    var emailFields: List<EmailField> = ArrayList()
)
