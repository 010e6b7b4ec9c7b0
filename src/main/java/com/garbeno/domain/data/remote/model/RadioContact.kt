/*
 * Maps a JSON contact to the domain contact, converting its type string through ContactType.from
 * and tagging it with the owning radio's id.
 */
package com.garbeno.domain.data.remote.model

import com.garbeno.domain.model.ContactType

data class RadioContact(
    val id: Long = 0,
    val type: String,
    val value: String?
)

fun RadioContact.asDomainModel(radioId: Long): com.garbeno.domain.model.RadioContact {
    return com.garbeno.domain.model.RadioContact(
        id = id,
        type = ContactType.from(type),
        value = value,
        radioId = radioId
    )
}
