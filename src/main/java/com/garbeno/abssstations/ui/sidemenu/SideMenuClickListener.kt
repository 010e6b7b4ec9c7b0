package com.garbeno.abssstations.ui.sidemenu

import com.garbeno.abssstations.navigation.NavViewItem

/**
 * Defines the click call back method
 */
interface SideMenuClickListener {
    /**
     * Also called by setNavigationItemSelected when triggerEvent is true.
     */
    fun onClick(item: NavViewItem, position: Int)
}
