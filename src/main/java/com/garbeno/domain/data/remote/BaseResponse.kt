package com.garbeno.domain.data.remote

/**
 * Body of POST radios/{id}/sendEmail; code 200 means the message was taken.
 */
data class BaseResponse(
    val code: Int
)
