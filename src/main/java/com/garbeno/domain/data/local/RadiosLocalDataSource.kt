/*
 * Loads and stores radios together with their child records in the Room database. Each radio row
 * is read first, then getAndApplyRadioDetails fills its child lists by id on that same object. The
 * suspend reads and writes run inside a Room transaction, and the reads return errors as a Result.
 * radios() rebuilds the list on the Default dispatcher each time the DAO flow emits.
 */
package com.garbeno.domain.data.local

import androidx.room.withTransaction
import com.garbeno.domain.model.Radio
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

@Singleton
class RadiosLocalDataSource @Inject constructor(
    private val db: AppDatabase
) {
    /**
     * Radios come back oldest first by createdAt. onEach returns the sorted list itself, so the
     * details attach to the returned elements.
     */
    suspend fun findAll(): Result<List<Radio>> = db.withTransaction {
        try {
            Result.success(
                db.radioDao.findAll().sortedBy { it.createdAt }.onEach {
                    it.getAndApplyRadioDetails()
                }
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun findById(radioId: Long): Result<Radio> = db.withTransaction {
        try {
            // A missing id becomes an exception so it ends as a failed Result rather than a null.
            val radio = db.radioDao.findById(radioId) ?: throw Exception(
                "Error finding radio with id: $radioId"
            )
            radio.getAndApplyRadioDetails()
            Result.success(radio)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Unlike findAll, this path runs outside a transaction and applies no sort order.
     */
    fun radios(): Flow<List<Radio>> {
        return db
            .radioDao
            .findAllFlow()
            .map { radios ->
                radios.map { radio -> radio.getAndApplyRadioDetails() }
            }.flowOn(Dispatchers.Default)
    }

    private suspend fun Radio.getAndApplyRadioDetails(): Radio {
        this.contacts = db.contactsDao.findByRadioId(this.id)
        this.streamingLinks = db.streamingLinkDao.findByRadioId(this.id)
        this.messageConfig = db.messageConfigDao.findByRadioId(this.id)
        this.messageConfig?.apply {
            // Inside apply, this is the message config, so email fields are found by the config's
            // id, not the radio's.
            emailFields = db.emailFieldDao.findByEmailConfig(this.id)
        }
        this.moreItems = db.moreItemDao.findByRadioId(this.id)
        this.appViews = db.appViewDao.findByRadioId(this.id)
        return this
    }

    suspend fun insert(vararg radios: Radio) {
        // A failing child insert rolls back the whole transaction, so no partly stored radio
        // remains.
        db.withTransaction {
            db.radioDao.insert(*radios)
            radios.forEach { radio ->
                db.contactsDao.insert(*radio.contacts.toTypedArray())
                db.streamingLinkDao.insert(*radio.streamingLinks.toTypedArray())
                db.appViewDao.insert(*radio.appViews.toTypedArray())
                db.moreItemDao.insert(*radio.moreItems.toTypedArray())
                radio.messageConfig?.let {
                    db.messageConfigDao.insert(it)
                    db.emailFieldDao.insert(*it.emailFields.toTypedArray())
                }
            }
        }
    }

    suspend fun deleteAll() {
        // Clearing in one transaction keeps readers from seeing radios without their children.
        db.withTransaction {
            db.radioDao.clear()
            db.contactsDao.clear()
            db.streamingLinkDao.clear()
            db.emailFieldDao.clear()
            db.messageConfigDao.clear()
            db.moreItemDao.clear()
            db.appViewDao.clear()
        }
    }
}
