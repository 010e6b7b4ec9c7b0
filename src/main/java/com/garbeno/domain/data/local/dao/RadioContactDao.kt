/*
 * Suspend Room access to radioContact rows. Room runs each call on its own query executor, so a
 * coroutine on the main thread can call these without blocking it.
 */
package com.garbeno.domain.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garbeno.domain.model.RadioContact

@Dao
interface RadioContactDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg contacts: RadioContact)

    /**
     * Deletes every contact of the radio; calling it for a radio with no contacts does nothing.
     */
    @Query("delete from radioContact where radioId = :radioId")
    suspend fun deleteByRadioId(radioId: Long)

    @Query("delete from radioContact")
    suspend fun clear()

    @Query("SELECT * FROM radioContact where radioId = :radioId")
    suspend fun findByRadioId(radioId: Long): List<RadioContact>

    /**
     * Null for an unknown contactId.
     */
    @Query("select * from radioContact where contactId = :id")
    suspend fun findById(id: Long): RadioContact?
}
