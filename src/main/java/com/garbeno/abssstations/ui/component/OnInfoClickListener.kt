/*
 * Callback that receives the contact item a click was made on.
 */
package com.garbeno.abssstations.ui.component

interface OnInfoClickListener {

    fun onContactClick(contact: InfoContactPresenter)
}
