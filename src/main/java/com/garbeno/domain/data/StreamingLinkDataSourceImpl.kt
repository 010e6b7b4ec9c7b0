/*
 * Looks up a streaming link by id in the local DAO, returning null both when none is found and
 * when the query throws.
 */
package com.garbeno.domain.data

import com.garbeno.domain.data.local.dao.StreamingLinkDao
import com.garbeno.domain.model.StreamingLink
import javax.inject.Inject

class StreamingLinkDataSourceImpl @Inject constructor(
    private val streamingLinkDao: StreamingLinkDao
) : StreamingLinkDataSource {
    override suspend fun findById(streamId: Long): StreamingLink? {
        return try {
            streamingLinkDao.findById(streamId)
        } catch (ex: Exception) {
            null
        }
    }
}
