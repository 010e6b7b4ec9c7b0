/*
 * Holds one radio station as Gson parses it from JSON, with SerializedName mapping the snake_case
 * keys to the Kotlin properties. asDomainModel turns it into the domain Radio and maps each nested
 * object. It passes the radio's own id down so every child records which radio owns it.
 */
package com.garbeno.domain.data.remote.model

import com.google.gson.annotations.SerializedName

data class Radio(
    val id: Long,
    val name: String,
    val lang: String,
    val firstColor: String,
    val secondColor: String,
    val iframe: String?,
    val info: String?,
    val footer: String?,
    @SerializedName("created_at")
    val createdAt: Long,
    @SerializedName("updated_at")
    val updatedAt: Long,
    @SerializedName("icon_path")
    val iconUrl: String?,
    @SerializedName("wallpaper_path")
    val wallpaperUrl: String?,
    @SerializedName("contacts")
    val contacts: List<RadioContact>?,
    @SerializedName("streaming_links")
    val streamingLinks: List<StreamingLink>?,
    @SerializedName("message_config")
    val messageConfig: MessageConfig?,
    @SerializedName("app_views")
    val appViews: List<AppView>?,
    @SerializedName("more_items")
    val moreItems: List<MoreItem>?

)

fun Radio.asDomainModel(): com.garbeno.domain.model.Radio {

    /**
     * Inside let, the bare id is the Radio's id, since the config is bound to config. Each email
     * field gets the config's id instead. A missing config stays null rather than becoming empty.
     */
    val domainMessageConfig = messageConfig?.let { config ->
        com.garbeno.domain.model.MessageConfig(
            id = config.id,
            sendUrl = config.sendUrl,
            header = config.header,
            radioId = id,
            emailFields = config.emailFields.map { field ->
                field.asDomainModel(config.id)
            }
        )
    }


    /**
     * Null lists become empty lists. Streaming links also receive wallpaperUrl, which their
     * mapping keeps only for video types.
     */
    return com.garbeno.domain.model.Radio(
        id = this.id,
        name = this.name,
        lang = this.lang,
        firstColor = this.firstColor,
        secondColor = this.secondColor,
        iframe = this.iframe,
        info = this.info,
        footer = this.footer,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        iconUrl = this.iconUrl,
        wallpaperUrl = this.wallpaperUrl,
        contacts = this.contacts?.map { contact -> contact.asDomainModel(this.id) } ?: listOf(),
        messageConfig = domainMessageConfig,
        streamingLinks = this.streamingLinks?.map { it.asDomainModel(this.id,wallpaperUrl) } ?: listOf(),
        appViews = this.appViews?.map { it.asDomainModel(this.id) } ?: listOf(),
        moreItems = this.moreItems?.map { it.asDomainModel(this.id) } ?: listOf(),
    )
}
