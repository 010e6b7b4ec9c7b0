/*
 * Blocking Room access to moreItem rows belonging to a radio; inserts overwrite rows with the same
 * key.
 */
package com.garbeno.domain.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garbeno.domain.model.MoreItem

@Dao
interface MoreItemDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg moreItems: MoreItem)

    @Query("delete from moreItem where radioId = :radioId")
    fun deleteByRadioId(radioId: Long)

    @Query("delete from moreItem")
    fun clear()

    /**
     * Returns an empty list for a radio that has no items.
     */
    @Query("SELECT * FROM moreItem where radioId = :radioId")
    fun findByRadioId(radioId: Long): List<MoreItem>

    @Query("select * from moreItem where moreId = :id")
    fun findById(id: Long): MoreItem
}
