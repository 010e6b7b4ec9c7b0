/*
 * Holds the item presenters and background colour for the info screen.
 */
package com.garbeno.abssstations.ui.info

import com.garbeno.abssstations.component.BasePresenter

data class InfoUiState(
    val presenters: List<BasePresenter> = emptyList(),
    val backgroundColor: Int
)
