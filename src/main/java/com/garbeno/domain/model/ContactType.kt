/*
 * Contact kinds, each paired with the string code used to store and match it.
 */
package com.garbeno.domain.model

enum class ContactType(var value: String) {
    PHONE("cellphone"), WHATSAPP("whatsapp"), EMAIL("email"), WEB("website"), ADDRESS("address"), LOCATION("location"), INFO_WEB("info_website"), UNKNOWN("unknown");

    companion object {
        @JvmStatic
        fun from(value: String): ContactType {
            for (type in entries) {
                if (type.value == value)
                    return type
            }
            return UNKNOWN
        }
    }
}
