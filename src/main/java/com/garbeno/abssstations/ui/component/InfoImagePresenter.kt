/*
 * Wraps a downloadable image with a color int as a list item.
 */
package com.garbeno.abssstations.ui.component

import com.garbeno.abssstations.component.BasePresenter
import com.garbeno.abssstations.utils.DownloadableImage

data class InfoImagePresenter(val image: DownloadableImage, val color: Int):
    BasePresenter {
    /**
     * The id depends only on the image, so color is ignored.
     */
    override fun itemId(): Long {
        return image.hashCode().toLong()
    }
}
