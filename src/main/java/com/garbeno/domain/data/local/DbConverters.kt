/*
 * Converts StreamingLink enums to and from text columns. Writes store the constant's name, and
 * reads go through each enum's fromString, so a stored value round-trips only if fromString
 * accepts the name written here.
 */
package com.garbeno.domain.data.local

import androidx.room.TypeConverter
import com.garbeno.domain.model.StreamingLink

class DbConverters {

    @TypeConverter
    fun typeToString(type: StreamingLink.Type): String {
        return type.name
    }

    @TypeConverter
    fun stringToType(stringType: String): StreamingLink.Type {
        return StreamingLink.Type.fromString(stringType)
    }

    @TypeConverter
    fun formatToString(format: StreamingLink.Format): String {
        return format.name
    }

    @TypeConverter
    fun stringToFormat(stringFormat: String): StreamingLink.Format {
        return StreamingLink.Format.fromString(stringFormat)
    }
}
