/*
 * Checks on the injected dispatcher whether a stream is geoblocked for an IP, turning the raw
 * response map into a boolean.
 */
package com.garbeno.domain.data

import com.garbeno.domain.data.remote.geoblocking.GeoblockingApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GeoblockingRepositoryImpl @Inject constructor(
    private val geoblockingService: GeoblockingApi,
    private val ioDispatcher: CoroutineDispatcher,
) : GeoblockingRepository {
    override suspend fun isStreamGeoBlocked(streamId: Long, ip: String?): Map<String, String> =
        withContext(ioDispatcher) {
            try {
                geoblockingService.checkIfIsGeoblocked(streamId, ip)
            } catch (ex: Exception) {
                emptyMap()
            }
        }

    override suspend fun isGeoblocked(streamId: Long, ip: String?): Boolean {
        return try {
            // A failed call yields an empty map, so a missing "block" key counts as blocked; only
            // "true", ignoring case, unblocks.
            isStreamGeoBlocked(streamId, ip)["block"]?.toBoolean() ?: true
        } catch (ex: Exception) {
            true
        }
    }

}
