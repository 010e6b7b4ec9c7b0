/*
 * Holds one side menu row backed by a data binding. from inflates it unattached because the
 * RecyclerView attaches rows itself. bind passes the presenter, position and listener to the
 * layout and sets the selected state.
 */
package com.garbeno.abssstations.ui.sidemenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garbeno.abssstations.databinding.SideMenuItemBinding
import com.garbeno.abssstations.navigation.NavViewItem

class SideMenuItemViewHolder(private val binding: SideMenuItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(listener: SideMenuClickListener, presenter: NavViewItem, position: Int, selected: Boolean) {
        binding.presenter = presenter
        binding.position = position
        binding.handler = listener
        binding.content.isSelected = selected
        // Applies the bindings now rather than on the next frame, so a reused row shows its new
        // item at once.
        binding.executePendingBindings()
    }

    companion object {
        fun from(parent: ViewGroup): SideMenuItemViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = SideMenuItemBinding.inflate(layoutInflater, parent, false)
            return SideMenuItemViewHolder(binding)
        }
    }
}
