/*
 * Holds one contact entry as a list item, pairing its type with an icon.
 */
package com.garbeno.abssstations.ui.component

import androidx.annotation.DrawableRes
import com.garbeno.abssstations.R
import com.garbeno.abssstations.component.BasePresenter
import com.garbeno.domain.model.ContactType

data class InfoContactPresenter(val type: ContactType, val value: String): BasePresenter {
    /**
     * The id is the data-class hash of type and value, so identical entries share one id.
     */
    override fun itemId(): Long {
        return hashCode().toLong()
    }

    @get:DrawableRes
    val imageResource: Int
        get() = when (type) {
            ContactType.PHONE -> R.drawable.phone
            ContactType.EMAIL -> R.drawable.email
            ContactType.WHATSAPP -> R.drawable.ic_whatsapp
            else -> 0
        }
}
