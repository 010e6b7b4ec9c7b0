package com.garbeno.domain.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * stream_type and format stay raw strings until fromString resolves them during mapping.
 */
data class StreamingLink(
    val id: Long,
    val url: String,
    @SerializedName("stream_type")
    val type: String,
    val format: String,
    @SerializedName("default")
    val isDefault: Boolean = false,
    val description: String?,
    val iconUrl: String? = null
)

/**
 * The Radio mapping passes its wallpaper URL as imageString. Callers that omit it get a null
 * imageUrl.
 */
fun StreamingLink.asDomainModel(radioId:Long,imageString:String?=null): com.garbeno.domain.model.StreamingLink {
    val linkType =com.garbeno.domain.model.StreamingLink.Type.fromString(this.type)
    // Only video streams keep the image
    var image:String? =null
    if(linkType==com.garbeno.domain.model.StreamingLink.Type.video||linkType==com.garbeno.domain.model.StreamingLink.Type.video_station){
        image=imageString
    }
    // Non-video links always get a null imageUrl, whatever imageString holds.
    return com.garbeno.domain.model.StreamingLink(
        id = id,
        url = url,
        type = linkType,
        format = com.garbeno.domain.model.StreamingLink.Format.fromString(this.format),
        isDefault = isDefault,
        description = description,
        radioId = radioId,
        imageUrl=image,
        iconUrl = iconUrl
    )

}
