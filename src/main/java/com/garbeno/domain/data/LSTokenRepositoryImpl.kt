/*
 * Fetches a stream's LSToken by passing the id straight to the injected API, with no caching,
 * dispatcher switch or error handling.
 */
package com.garbeno.domain.data

import com.garbeno.domain.data.remote.livestream.LSToken
import com.garbeno.domain.data.remote.livestream.LSTokenApi
import javax.inject.Inject

class LSTokenRepositoryImpl @Inject constructor(
    private val lsTokenApi: LSTokenApi
) : LSTokenRepository {
    override suspend fun getLSToken(streamId: Long): LSToken = lsTokenApi.getLSToken(streamId)
}
