/*
 * Shows a full-screen list of tappable rows, each with an icon and a label, built from the items
 * in a view model's state. MoreScreen collects that state and passes the item list to MoreList,
 * which lays out one MoreItem and a divider per entry. Each row hands its own item to the caller's
 * click handler. Icons load from a URL through Glide, except in preview or inspection mode, where
 * a colored box is drawn instead.
 */
package com.garbeno.abssstations.ui.more

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garbeno.abssstations.R
import com.garbeno.abssstations.ui.common.ListDivider
import com.garbeno.abssstations.ui.component.MoreItemPresenter
import com.garbeno.abssstations.ui.theme.AbssTheme
import com.garbeno.abssstations.ui.theme.lists_background_light_color
import com.garbeno.abssstations.ui.theme.more_item_text_color
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

@Composable
fun MoreScreen(
    viewModel: MoreViewModel,
    onMoreItemClicked: (MoreItemPresenter) -> Unit
) {
    // The `by` delegate recomposes this function on each new state emission, and collection pauses
    // while the lifecycle is below its active state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Wrapping the list in AbssTheme means the MaterialTheme.typography read inside MoreItem comes
    // from this theme.
    AbssTheme {
        MoreList(
            moreItems = state.moreItems,
            onMoreItemClicked = onMoreItemClicked
        )
    }
}

@Composable
fun MoreList(
    moreItems: List<MoreItemPresenter>,
    onMoreItemClicked: (MoreItemPresenter) -> Unit
) {
    // The Surface still fills the screen with the list background when moreItems is empty.
    Surface(modifier = Modifier.fillMaxSize(), color = lists_background_light_color) {
        LazyColumn(contentPadding = PaddingValues(0.dp)) {
            // Keys come from itemId(), so every item needs a distinct id, because LazyColumn
            // rejects duplicate keys. Keys also let row state follow an item when the list
            // reorders.
            items(
                items = moreItems,
                key = {
                    it.itemId()
                }
            ) { item ->
                MoreItem(
                    moreItem = item,
                    modifier = Modifier.fillParentMaxWidth(),
                    onMoreItemClicked = onMoreItemClicked
                )
                // A divider follows every row, including the last one.
                ListDivider()
            }
        }
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun MoreItem(
    moreItem: MoreItemPresenter,
    modifier: Modifier = Modifier,
    onMoreItemClicked: (MoreItemPresenter) -> Unit
) {
    // clickable comes before padding, so the whole padded area of the row takes taps, not just the
    // icon and text.
    Row(
        modifier = modifier
            .clickable { onMoreItemClicked(moreItem) }
            .padding(18.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (LocalInspectionMode.current) {
            // Glide can't load images in previews, so show a colored box instead
            Box(
                modifier = Modifier
                    .background(Color.Magenta)
                    .size(28.dp)
            )
        } else {
            // The same drawable is shown while loading and on failure, so the 28dp slot is never
            // empty. ContentScale.Inside shrinks large images but never enlarges small ones.
            GlideImage(
                model = moreItem.image.url,
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp),
                contentScale = ContentScale.Inside,
                requestBuilderTransform = {
                    it.placeholder(R.drawable.website_white)
                        .error(R.drawable.website_white)
                }
            )
        }
        Spacer(modifier = Modifier.size(14.dp))
        // copy keeps the rest of titleMedium and fixes only the size at 15sp.
        Text(
            modifier = Modifier,
            text = moreItem.text,
            color = more_item_text_color,
            style = MaterialTheme.typography.titleMedium.copy(fontSize = 15.sp)
        )
    }
}

@Composable
@Preview(showBackground = false)
fun MoreItemPreview() {
    // PreviewMoreItems must hold at least one entry, or this preview throws.
    MoreItem(
        moreItem = (MoreItemPresenter(PreviewMoreItems[0], R.drawable.ic_more_item_placeholder)),
        modifier = Modifier.fillMaxWidth(),
        onMoreItemClicked = {}
    )
}

@Composable
@Preview(showBackground = false)
fun MoreItemsPreview() {
    // Every preview item gets the same placeholder drawable. The ids derived from PreviewMoreItems
    // must be distinct to satisfy the keys in MoreList.
    MoreList(
        moreItems = PreviewMoreItems.map {
            MoreItemPresenter(
                it,
                R.drawable.ic_more_item_placeholder
            )
        },
        onMoreItemClicked = {}
    )
}
