/*
 * Lets Room store a ContactType as its code string; unknown codes load as UNKNOWN.
 */
package com.garbeno.domain.model

import androidx.room.TypeConverter

class ContactTypeConverter {
    @TypeConverter
    fun fromType(type: ContactType) = type.value

    @TypeConverter
    fun toType(type: String) = ContactType.from(type)
}
