package com.garbeno.domain.data.remote

import com.garbeno.domain.data.remote.model.Radio

/**
 * Body of GET apps/{appId} and of the bundled radios.json.
 */
data class RadiosResponse(
    val radios: List<Radio>
)
