/*
 * Holds the id and title of one entry the navigation adapter shows.
 */
package com.garbeno.abssstations.navigation

data class NavViewItem(
        val id: Long,
        val title: String
)
