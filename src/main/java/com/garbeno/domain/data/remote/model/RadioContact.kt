package com.garbeno.domain.data.remote.model

/**
 * The raw type string is resolved by ContactType.from during domain mapping.
 */
data class RadioContact(
    val id: Long = 0,
    val type: String,
    val value: String?
)
