/*
 * Kinds of target a menu entry can point at, each paired with the string code used in storage.
 */
package com.garbeno.domain.model

enum class Destination(var value: String) {
    VIEW_0("view_0"), VIEW_1("view_1"), VIEW_2("view_2"), VIEW_3("view_3"), VIEW_4("view_4"),
    HOME("home"), WEB("web"), VIDEO("video"),
    STATIONS("stations"), MESSAGE("message"), INFO("info"), MORE("more"),
    FACEBOOK("facebook"), TWITTER("twitter"), YOUTUBE("youtube"), EXTERNAL_WEB("external_web");

    companion object {
        @JvmStatic
        fun from(value: String): Destination {
            for (dest in values()) {
                if (dest.value == value)
                    return dest
            }
            return WEB
        }
    }
}
