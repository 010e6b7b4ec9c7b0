/*
 * Lets ActionHandler fill the navigation view and set its selected item.
 */
package com.garbeno.abssstations.navigation

interface ARNavigationAdapter {

    fun setNavItems(items: List<NavViewItem>)
    fun setNavigationItemSelected(index: Int, triggerEvent: Boolean)
}
