/*
 * Adapts a MoreItem for lists; its image pairs the icon URL with a local placeholder.
 */
package com.garbeno.abssstations.ui.component

import androidx.annotation.DrawableRes
import com.garbeno.abssstations.component.BasePresenter
import com.garbeno.abssstations.utils.DownloadableImage
import com.garbeno.domain.model.MoreItem

data class MoreItemPresenter(val moreItem: MoreItem, @DrawableRes val placeholder: Int): BasePresenter {
    /**
     * Read once at construction, while text and image read moreItem on each access.
     */
    val order = moreItem.order

    override fun itemId(): Long {
        return moreItem.id
    }

    val text: String
        get() = moreItem.title
    val image: DownloadableImage
        get() = DownloadableImage(moreItem.iconUrl, placeholder)
}
