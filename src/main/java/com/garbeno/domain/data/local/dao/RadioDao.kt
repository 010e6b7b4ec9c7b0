/*
 * Room access to the radio table. One-shot suspend reads and writes sit beside findAllFlow, which
 * keeps watching the table.
 */
package com.garbeno.domain.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garbeno.domain.model.Radio
import kotlinx.coroutines.flow.Flow

@Dao
abstract class RadioDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(vararg radios: Radio)

    /**
     * Returns the number of rows removed: 1 for an existing id and 0 for an unknown one.
     */
    @Query("delete from radio where id = :radioId")
    abstract suspend fun deleteById(radioId: Long): Int

    @Query("delete from radio")
    abstract suspend fun clear()

    @Query("SELECT * FROM radio")
    abstract suspend fun findAll(): List<Radio>

    /**
     * Not suspend; the query runs when the flow is collected and emits the full list again after
     * every change to the radio table.
     */
    @Query("SELECT * FROM radio")
    abstract fun findAllFlow(): Flow<List<Radio>>

    @Query("select * from radio where id = :id")
    abstract suspend fun findById(id: Long): Radio?
}
