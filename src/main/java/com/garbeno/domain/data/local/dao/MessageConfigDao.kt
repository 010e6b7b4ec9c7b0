/*
 * Blocking Room access to message_config rows, read either by owning radio or by configId. Inserts
 * replace rows that have the same key.
 */
package com.garbeno.domain.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garbeno.domain.model.MessageConfig

@Dao
interface MessageConfigDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg configs: MessageConfig)

    @Query("delete from message_config where radioId = :radioId")
    fun deleteByRadioId(radioId: Long)

    @Query("delete from message_config")
    fun clear()

    /**
     * Declared to return a single config: if several rows share a radioId, only one of them is
     * returned, and null when there are none.
     */
    @Query("SELECT * FROM message_config where radioId = :radioId")
    fun findByRadioId(radioId: Long): MessageConfig?

    @Query("select * from message_config where configId = :id")
    fun findById(id: Long): MessageConfig?
}
