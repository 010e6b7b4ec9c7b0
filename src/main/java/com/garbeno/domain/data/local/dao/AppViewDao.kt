/*
 * Blocking Room queries for appView rows grouped by radioId. Every call runs on the calling
 * thread, so callers must stay off the main thread.
 */
package com.garbeno.domain.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garbeno.domain.model.AppView

@Dao
interface AppViewDao {
    /**
     * REPLACE deletes any row with the same primary key before inserting, so re-inserting an
     * edited AppView overwrites it; an empty vararg inserts nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg appViews: AppView)

    @Query("delete from appView where radioId = :radioId")
    fun deleteByRadioId(radioId: Long)

    @Query("delete from appView")
    fun clear()

    @Query("SELECT * FROM appView where radioId = :radioId")
    fun findByRadioId(radioId: Long): List<AppView>

    /**
     * Null for an unknown moreId.
     */
    @Query("select * from appView where moreId = :id")
    fun findById(id: Long): AppView?
}
