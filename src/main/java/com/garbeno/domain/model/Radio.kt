/*
 * Holds a radio's branding fields and related lists, deriving link lookups and image URLs from
 * them; the trailing var fields default to empty or null for filling later.
 */
package com.garbeno.domain.model

data class Radio @JvmOverloads constructor(
    val id: Long,
    val name: String,
    val lang: String,
    val firstColor: String,
    val secondColor: String,
    val iframe: String?,
    val info: String?,
    val footer: String?,
    val createdAt: Long,
    val updatedAt: Long,
    val iconUrl: String?,
    val wallpaperUrl: String?,
    var contacts: List<RadioContact> = mutableListOf(),
    var streamingLinks: List<StreamingLink> = mutableListOf(),
    var messageConfig: MessageConfig? = null,
    var appViews: List<AppView> = mutableListOf(),
    var moreItems: List<MoreItem> = mutableListOf()
) {
    fun getStreamingLink(
        isDefault: Boolean = true,
        type: StreamingLink.Type = StreamingLink.Type.video
    ): StreamingLink? {
        // Returns the first match in list order, or null if none; with the defaults, it is the
        // default video link.
        return streamingLinks.find { it.isDefault == isDefault && it.type == type }
    }

    /**
     * Both image URLs are built from id alone, with no lookup.
     */
    fun getThumbnailUrl(): String =
        "https://radio-apps.example/api/v1/radios/$id/thumbnail"

    fun getPortraitImageUrl(): String =
        "https://radio-apps.example/api/v1/radios/$id/portrait"
}
