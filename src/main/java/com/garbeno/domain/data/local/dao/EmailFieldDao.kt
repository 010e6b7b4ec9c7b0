/*
 * Stores the fields of email configurations in email_fields, grouped by emailConfigId so that one
 * config's fields can be read or removed together. Every call blocks its thread.
 */
package com.garbeno.domain.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garbeno.domain.model.EmailField

@Dao
interface EmailFieldDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg emailFields: EmailField)

    /**
     * Removes all fields of the config in one statement; a configId with no fields deletes nothing
     * and raises no error.
     */
    @Query("delete from email_fields where emailConfigId = :configId")
    fun deleteByConfigId(configId: Long)

    @Query("delete from email_fields")
    fun clear()

    /**
     * Returns an empty list, not null, when the config has no fields.
     */
    @Query("SELECT * FROM email_fields where emailConfigId = :emailConfigId")
    fun findByEmailConfig(emailConfigId: Long): List<EmailField>

    /**
     * Null when no field has this fieldId.
     */
    @Query("select * from email_fields where fieldId = :id")
    fun findById(id: Long): EmailField?
}
