/*
 * Defines the Room database with six entity tables and exposes DAOs through abstract properties
 * whose implementations Room generates. create() opens the database file named by DATABASE_NAME.
 * Callers should get DAOs from one shared database instance; DatabaseModule keeps that instance a
 * singleton.
 */
package com.garbeno.domain.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.garbeno.domain.DATABASE_NAME
import com.garbeno.domain.data.local.dao.AppViewDao
import com.garbeno.domain.data.local.dao.EmailFieldDao
import com.garbeno.domain.data.local.dao.MessageConfigDao
import com.garbeno.domain.data.local.dao.MoreItemDao
import com.garbeno.domain.data.local.dao.RadioContactDao
import com.garbeno.domain.data.local.dao.RadioDao
import com.garbeno.domain.data.local.dao.StreamingLinkDao
import com.garbeno.domain.model.AppView
import com.garbeno.domain.model.ContactTypeConverter
import com.garbeno.domain.model.DestinationConverter
import com.garbeno.domain.model.MessageConfig
import com.garbeno.domain.model.MoreItem
import com.garbeno.domain.model.Radio
import com.garbeno.domain.model.RadioContact
import com.garbeno.domain.model.StreamingLink

/**
 * If version is raised without a matching Migration, the destructive fallback in create() runs;
 * going from 1 to 2 would drop and recreate every table and lose all stored radios.
 */
@Database(
    entities = [
        Radio::class,
        MessageConfig::class,
        MoreItem::class,
        AppView::class,
        RadioContact::class,
        StreamingLink::class,
    ],
    version = 1,
)
/**
 * DbConverters lets Room store StreamingLink.Type and Format values as their enum names; the other
 * two store destinations and contact types as their wire strings.
 */
@TypeConverters(DbConverters::class, DestinationConverter::class, ContactTypeConverter::class)
abstract class AppDatabase: RoomDatabase() {
    /**
     * The builder does not enable main-thread queries, so the blocking (non-suspend) methods on
     * these DAOs throw when called on the main thread.
     */
    abstract val radioDao: RadioDao
    abstract val moreItemDao: MoreItemDao
    abstract val appViewDao: AppViewDao
    abstract val contactsDao: RadioContactDao
    abstract val streamingLinkDao: StreamingLinkDao
    abstract val messageConfigDao: MessageConfigDao
    abstract val emailFieldDao: EmailFieldDao

    companion object {
        @JvmStatic
        fun create(context: Context): AppDatabase {
            // Using applicationContext keeps the database from holding on to an Activity. When the
            // stored schema version has no migration path, fallbackToDestructiveMigration
            // recreates the tables instead of failing to open.
            return Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
