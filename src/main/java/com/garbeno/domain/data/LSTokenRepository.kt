/*
 * Contract for fetching the LSToken of a stream by its id.
 */
package com.garbeno.domain.data

import com.garbeno.domain.data.remote.livestream.LSToken

interface LSTokenRepository {
    suspend fun getLSToken(streamId: Long): LSToken

}
