/*
 * Serves radios from the local data source and refreshes that store from the remote source, where
 * a successful remote fetch replaces every stored radio. Reads go straight to the local source.
 * Only the email request is moved onto ioDispatcher; the other calls run in the caller's coroutine
 * context.
 */
package com.garbeno.domain.data

import com.garbeno.domain.LogHelper
import com.garbeno.domain.data.local.RadiosLocalDataSource
import com.garbeno.domain.data.remote.RadiosRemoteDataSource
import com.garbeno.domain.model.Radio
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class DefaultRadiosRepository @Inject constructor(
    private val localDataSource: RadiosLocalDataSource,
    private val remoteDataSource: RadiosRemoteDataSource,
    private val ioDispatcher: CoroutineDispatcher,
) {

    fun findRadiosFlow(): Flow<List<Radio>> = localDataSource.radios()

    suspend fun findRadios(): List<Radio> {
        // A local read failure becomes an empty list, so callers see the same result for an error
        // as for no stored radios.
        return localDataSource.findAll().getOrElse {
            emptyList()
        }
    }

    /**
     * Fetches the radios from the remote data source and, on success,
     * replaces the locally stored radios with them.
     */
    suspend fun refreshAll(appId: Long): Result<List<Radio>> {
        val result = remoteDataSource.findAll(appId)

        // apply yields the receiver, so the remote result is returned unchanged even if the local
        // write below fails.
        result.apply {
            if (isSuccess) {
                try {
                    val radios = this.getOrNull()

                    radios?.let {
                        // Clearing before inserting makes the stored list match the fetched list
                        // exactly, with no leftovers from earlier refreshes.
                        clear()
                        insert(*radios.toTypedArray())
                    }
                } catch (e: Exception) {
                    // Exceptions from clearing or inserting are only logged and are not reported
                    // to the caller.
                    LogHelper.e("RadiosRepo", "Exception: ${e.message}", e)
                }
            }
        }

        return result
    }

    suspend fun postSendEmail(id: Long, params: Map<String, String>): Boolean = withContext(ioDispatcher) {
        remoteDataSource.postSendEmail(id, params)
    }

    suspend fun findById(radioId: Long): Result<Radio> = localDataSource.findById(radioId)

    suspend fun insert(vararg radios: Radio) = localDataSource.insert(*radios)

    suspend fun clear() = localDataSource.deleteAll()
}
