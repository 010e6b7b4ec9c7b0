package com.garbeno.abssstations.navigation

import com.garbeno.domain.model.MoreItem

/**
 * Implemented by ActionHandler, which routes both clicks through its execAction overloads.
 */
interface NavigationListener {

    /**
     * Called when a navigation item has been clicked
     * @param index The clicked index
     */
    fun onNavigationItemClicked(index: Int)

    /**
     * Called when a navigation more item has been clicked
     * @param moreItem The clicked more item
     */
    fun onMoreItemClicked(moreItem: MoreItem)
}
