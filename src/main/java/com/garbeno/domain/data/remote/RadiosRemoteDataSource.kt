/*
 * Fetches an app's radios over the network on the injected I/O dispatcher, maps them to domain
 * models sorted by creation time, and reports the outcome as a Result. It can also post an email
 * request for a radio id and reduce the reply to a boolean. findAll relies on
 * getAllRadiosFromNetwork throwing on a bad or empty reply, so that failure reaches the caller as
 * Result.failure.
 */
package com.garbeno.domain.data.remote

import com.garbeno.domain.data.remote.model.asDomainModel
import com.garbeno.domain.model.Radio

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@Singleton
class RadiosRemoteDataSource @Inject constructor(
    private val radiosService: RadiosApi,
    private val ioDispatcher: CoroutineDispatcher
) {
    suspend fun findAll(appId: Long): Result<List<Radio>> = withContext(ioDispatcher) {
        try {
            // Sorts ascending, so the oldest radio comes first.
            Result.success(getAllRadiosFromNetwork(appId).sortedBy { it.createdAt })
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun postSendEmail(id: Long, params: Map<String, String>): Boolean =
        withContext(ioDispatcher) {
            return@withContext try {
                val response = radiosService.postSendEmail(
                    id, params
                )
                // This is true only when the body's own code field equals 200. A null body or any
                // other code gives false.
                response.body()?.code == 200
            } catch (e: Exception) {
                false
            }
        }


    private suspend fun getAllRadiosFromNetwork(
        appId: Long,
    ): List<Radio> = withContext(ioDispatcher) {
        val response = radiosService.getApplicationRadios(appId)

        // The lambda means the error body is read only when the error branch runs.
        val getErrorMessage = {
            response.errorBody()?.string() ?: "Error getting all radios from network."
        }

        // A missing or empty radios list also counts as an error, so findAll never succeeds with
        // an empty list.
        if (response.isSuccessful && response.body()?.radios?.isNotEmpty() == true) {
            response.body()?.radios?.map {
                it.asDomainModel()
            } ?: emptyList()
        } else {
            throw RuntimeException(getErrorMessage())
        }
    }
}
