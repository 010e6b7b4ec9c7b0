/*
 * Room access to streaming_links rows per radio. Only findById suspends; the other calls block
 * their thread.
 */
package com.garbeno.domain.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garbeno.domain.model.StreamingLink

@Dao
interface StreamingLinkDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg streamingLinks: StreamingLink)

    @Query("delete from streaming_links where radioId = :radioId")
    fun deleteByRadioId(radioId: Long)

    @Query("delete from streaming_links")
    fun clear()

    /**
     * Returns an empty list for a radio with no links.
     */
    @Query("SELECT * FROM streaming_links where radioId = :radioId")
    fun findByRadioId(radioId: Long): List<StreamingLink>

    @Query("select * from streaming_links where id = :id")
    suspend fun findById(id: Long): StreamingLink?
}
