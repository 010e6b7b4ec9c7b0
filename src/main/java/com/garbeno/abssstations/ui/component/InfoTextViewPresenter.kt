/*
 * A list item showing text, optionally centered; its id hashes only the text.
 */
package com.garbeno.abssstations.ui.component

import com.garbeno.abssstations.component.BasePresenter

data class InfoTextViewPresenter(val text: String, val centered: Boolean = false): BasePresenter {
    override fun itemId(): Long {
        return text.hashCode().toLong()
    }
}
