package com.garbeno.domain.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
data class MessageConfig @JvmOverloads constructor(
    @PrimaryKey
    val id: Long,
    val sendUrl: String,
    val header: String?,
    val radioId: Long,
    // Not a column: RadiosLocalDataSource fills it from the email_fields table.
    @Ignore
    var emailFields: List<EmailField> = ArrayList()
)
