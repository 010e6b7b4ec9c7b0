/*
 * Click callbacks that BaseTopBarView holds for its menu and play controls.
 */
package com.garbeno.abssstations.view

interface OnTopBarClickListener {
    fun onMenuButtonClicked()
    fun onPlayButtonClicked(forcePlay: Boolean)
}
