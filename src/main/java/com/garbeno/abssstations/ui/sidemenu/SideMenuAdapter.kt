/*
 * Drives the side menu list. Items arrive through setNavItems and are diffed by id, then by
 * equality. Each row is bound with the click listener and a flag for whether its position matches
 * selectedIndex. setNavigationItemSelected moves that index and can replay a click.
 */
package com.garbeno.abssstations.ui.sidemenu

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.garbeno.abssstations.navigation.ARNavigationAdapter
import com.garbeno.abssstations.navigation.NavViewItem

/**
 * [ListAdapter] implementation which takes a list of [NavViewItem] and builds
 * the side menu
 *
 * @param selectedIndex the default selected index
 * @param clickListener a call back methods triggered on item click
 */
class SideMenuAdapter(var selectedIndex: Int, private val clickListener: SideMenuClickListener) :
    ListAdapter<NavViewItem, SideMenuItemViewHolder>(DiffCallback), ARNavigationAdapter {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SideMenuItemViewHolder {
        return SideMenuItemViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: SideMenuItemViewHolder, position: Int) {
        // Selection is by position, so an index outside the list leaves no row selected.
        val selected = selectedIndex == position
        holder.bind(clickListener, getItem(position), position, selected)
    }

    companion object DiffCallback : DiffUtil.ItemCallback<NavViewItem>() {
        override fun areItemsTheSame(
            oldItem: NavViewItem,
            newItem: NavViewItem
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: NavViewItem,
            newItem: NavViewItem
        ): Boolean = oldItem == newItem

    }

    override fun setNavigationItemSelected(index: Int, triggerEvent: Boolean) {
        selectedIndex = index
        // Rebinds every row so that both the previously and the newly selected rows redraw.
        notifyDataSetChanged()
        // The range check keeps getItem from receiving an index outside the list, such as -1 with
        // three items.
        if (triggerEvent && index in 0 until itemCount)
            clickListener.onClick(getItem(index), index)
    }

    override fun setNavItems(items: List<NavViewItem>) = submitList(items)

}
