/*
 * Builds the more screen's state from the shared app state. Each state emission becomes a
 * MoreViewState that wraps the radio's more items in presenters with a placeholder drawable,
 * sorted by their order.
 */
package com.garbeno.abssstations.ui.more

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbeno.abssstations.R
import com.garbeno.abssstations.manager.AppStateManager
import com.garbeno.abssstations.ui.component.MoreItemPresenter
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

class MoreViewModel(
    stateManager: AppStateManager
) : ViewModel() {

    /**
     * A missing radio or item list gives an empty list. Collectors see an empty state until the
     * first mapping, and the upstream stays active for 5 seconds after the last collector leaves.
     */
    val state: StateFlow<MoreViewState> = stateManager.state.mapLatest {
        MoreViewState(
            moreItems = it.radio?.moreItems?.map { item ->
                MoreItemPresenter(
                    moreItem = item,
                    placeholder = R.drawable.ic_more_item_placeholder,
                )
            }?.sortedBy { p -> p.order } ?: listOf()
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = MoreViewState()
    )

}
