/*
 * Maps each navigation style to its activity layout, and BOTTOM_BAR and NONE share one.
 */
package com.garbeno.abssstations.navigation

import com.garbeno.abssstations.R

enum class NavType(val value: Int) {

    SIDE_MENU(R.layout.activity_side_menu),
    BOTTOM_BAR(R.layout.activity_main),
    NONE(R.layout.activity_main)

}
