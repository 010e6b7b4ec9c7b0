package com.garbeno.domain.data.remote.model

/**
 * The Radio mapping passes its wallpaper URL as imageString. Callers that omit it get a null
 * wallpaperPath.
 */
fun StreamingLink.asDomainModel(radioId:Long,imageString:String?=null): com.garbeno.domain.model.StreamingLink {
    val linkType =com.garbeno.domain.model.StreamingLink.Type.fromString(this.type)
    // Only video streams keep the image
    var image:String? =null
    if(linkType==com.garbeno.domain.model.StreamingLink.Type.video||linkType==com.garbeno.domain.model.StreamingLink.Type.video_station){
        image=imageString
    }
    // Non-video links always get a null wallpaperPath, whatever imageString holds.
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
