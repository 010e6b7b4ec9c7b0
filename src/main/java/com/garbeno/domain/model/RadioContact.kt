/*
 * Links one typed contact value, possibly null, to a radio by its id.
 */
package com.garbeno.domain.model

data class RadioContact(
    val id: Long = 0,
    val type: ContactType,
    val value: String?,
    val radioId: Long
)
