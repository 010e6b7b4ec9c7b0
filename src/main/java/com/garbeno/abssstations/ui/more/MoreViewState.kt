/*
 * Holds the more screen's presenters and defaults to an empty list.
 */
package com.garbeno.abssstations.ui.more

import com.garbeno.abssstations.ui.component.MoreItemPresenter

data class MoreViewState(
    val moreItems: List<MoreItemPresenter> = listOf(),
)
