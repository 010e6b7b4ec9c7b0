/*
 * Loads a remote image through Glide with a fallback resource, or shows only the resource when
 * there is no URL.
 */
package com.garbeno.abssstations.extensions

import android.widget.ImageView
import com.garbeno.abssstations.utils.DownloadableImage
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions

fun ImageView.setImageAndPlaceholder(url: String, preview: Int) {
    val imageUrl = GlideUrl(url)

    // Timeout is 30,000 ms; DATA caches the downloaded original rather than transformed results.
    val options = RequestOptions.timeoutOf(30000).diskCacheStrategy(DiskCacheStrategy.DATA)
    Glide.with(context)
        .load(imageUrl)
        .apply(options)
        .placeholder(preview)
        .error(preview)
        .into(this)
}

fun ImageView.setDownloadableImage(image: DownloadableImage) {
    // A missing placeholder becomes resource id 0, which is used for the direct set and also as
    // Glide's placeholder and error image.
    val placeholder = image.placeholder ?: 0
    val url = image.url
    if (url == null) {
        setImageResource(placeholder)
        return
    }

    setImageAndPlaceholder(url, placeholder)
}
