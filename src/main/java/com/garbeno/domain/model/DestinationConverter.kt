/*
 * Lets Room store a Destination as its code string; unrecognized stored codes load as WEB.
 */
package com.garbeno.domain.model

import androidx.room.TypeConverter

class DestinationConverter {
    @TypeConverter
    fun fromDestination(dest: Destination) = dest.value

    @TypeConverter
    fun toDestination(dest: String) = Destination.from(dest)
}
