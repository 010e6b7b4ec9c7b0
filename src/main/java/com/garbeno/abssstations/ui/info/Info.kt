/*
 * Builds the info screen from a view model's state. InfoScreen collects the UI state and passes it
 * to InfoList, which fills the screen with the state's background colour and lays out its
 * presenters in a lazy column. Each presenter is sent by its runtime type to one of three item
 * composables: an image header loaded through Glide, a contact row that reports taps to an
 * optional listener, or a classic TextView that links web URLs. The caller supplies the
 * LazyListState, so the scroll position lives wherever the caller keeps that state.
 */
package com.garbeno.abssstations.ui.info

import android.text.util.Linkify
import android.view.Gravity
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garbeno.abssstations.R
import com.garbeno.abssstations.ui.component.InfoContactPresenter
import com.garbeno.abssstations.ui.component.InfoImagePresenter
import com.garbeno.abssstations.ui.component.InfoTextViewPresenter
import com.garbeno.abssstations.ui.component.OnInfoClickListener
import com.garbeno.abssstations.ui.theme.AbssTheme
import com.garbeno.abssstations.utils.dpToPixels
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

@Composable
fun InfoScreen(
    viewModel: InfoViewModel,
    infoListLazyListState: LazyListState,
    listener: OnInfoClickListener? = null
) {
    // Collection follows the lifecycle and pauses while it is below STARTED. Each new state value
    // triggers a recomposition of the list below.
    val infoUiState by viewModel.infoUiState.collectAsStateWithLifecycle()
    AbssTheme(false) {
        InfoList(infoUiState, listener, infoListLazyListState)
    }
}

@Composable
fun InfoList(
    infoUiState: InfoUiState,
    listener: OnInfoClickListener? = null,
    state: LazyListState = rememberLazyListState()
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color(infoUiState.backgroundColor)
    ) {
        // Only the bottom is padded. The 60dp sits inside the scrollable content after the last
        // item, so it scrolls with the list instead of shrinking the viewport.
        val paddings = PaddingValues(
            bottom = 60.dp
        )
        LazyColumn(
            contentPadding = paddings,
            state = state,
        ) {
            // Keys from itemId() must be unique within the list, because LazyColumn throws on
            // duplicate keys. Stable keys also keep each item's composition attached to its
            // presenter when the list changes. A presenter that matches none of the branches below
            // emits nothing for its slot.
            items(items = infoUiState.presenters, key = { it.itemId() }) { presenter ->
                when (presenter) {
                    is InfoImagePresenter -> InfoImageItem(
                        presenter = presenter,
                        modifier = Modifier.fillParentMaxWidth()
                    )

                    is InfoContactPresenter -> InfoContactItem(
                        presenter = presenter,
                        listener = listener,
                        modifier = Modifier.fillParentMaxWidth()
                    )

                    is InfoTextViewPresenter -> InfoTextItem(
                        presenter = presenter,
                        modifier = Modifier.fillParentMaxWidth()
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun InfoImageItem(presenter: InfoImagePresenter, modifier: Modifier = Modifier) {
    // The presenter's colour fills the whole block, which holds the image row and then the
    // separator strip beneath it.
    Column(
        modifier = modifier.background(Color(presenter.color))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.iv_info_logo_height))
        ) {
            // In inspection mode a local drawable is shown instead of loading the remote image
            if (LocalInspectionMode.current) {
                Image(
                    painter = painterResource(R.drawable.image_radio),
                    contentDescription = "",
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            horizontal = dimensionResource(R.dimen.iv_home_horizontal_padding),
                            vertical = dimensionResource(R.dimen.iv_home_vertical_padding)
                        )
                )
            } else {
                // Glide loads presenter.image.url. The trailing lambda adjusts the request, using
                // the optional placeholder both while loading and when loading fails, and it
                // leaves the request unchanged when no placeholder is set.
                GlideImage(
                    model = presenter.image.url,
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            horizontal = dimensionResource(R.dimen.iv_home_horizontal_padding),
                            vertical = dimensionResource(R.dimen.iv_home_vertical_padding)
                        )
                ) { builder ->
                    presenter.image.placeholder?.let { placeholder ->
                        builder
                            .placeholder(placeholder)
                            .error(placeholder)
                    }
                    builder
                }
            }
        }

        // A full-width strip under the image. Its height and colour both come from resources.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.middle_separator_height))
                .background(
                    colorResource(R.color.middle_separator)
                )
        )
    }
}

@Composable
@Preview(widthDp = 360, showBackground = true)
fun InfoImageItemPreview() {
    AbssTheme(false) {
    }
}

@Composable
fun InfoContactItem(
    presenter: InfoContactPresenter,
    modifier: Modifier = Modifier,
    listener: OnInfoClickListener? = null
) {
    // clickable comes before padding in the chain, so the padded margin is part of the touch
    // target. When listener is null, a tap still registers but reports nothing.
    Row(
        modifier = modifier
            .clickable {
                listener?.onContactClick(presenter)
            }
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.vertical_margin_info_items)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tint replaces the drawable's own colours with contactsTintColor. ContentScale.Inside
        // only scales down, so a small icon keeps its size within the square.
        Image(
            modifier = Modifier
                .size(
                    dimensionResource(R.dimen.iv_contact_info_item_size)
                ),
            painter = painterResource(presenter.imageResource),
            contentDescription = "",
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(colorResource(R.color.contactsTintColor))
        )
        Spacer(Modifier.size(16.dp))
        // The 15sp size matches the textSize given to the TextView items, so contact and text rows
        // read at the same size.
        Text(
            text = presenter.value,
            color = colorResource(R.color.colorPrimaryText),
            style = MaterialTheme.typography.titleMedium.copy(fontSize = 15.sp)
        )
    }
}

@Composable
@Preview(widthDp = 360, showBackground = true)
fun InfoContactItemPreview() {
    AbssTheme(false) {
    }
}

@Composable
fun InfoTextItem(presenter: InfoTextViewPresenter, modifier: Modifier = Modifier) {
    // factory runs once, when the view is created, and update runs on creation and on later
    // recompositions. As a result, only the text is reapplied afterwards, while padding, gravity,
    // colours and link settings keep the values read from the presenter at creation.
    AndroidView(
        modifier = modifier,
        factory = {
            TextView(it).apply {
                // Sets 16dp of horizontal padding and 8dp of vertical padding, converted to pixels
                // through dpToPixels with the view's own context.
                setPadding(
                    16.dpToPixels(this.context),
                    8.dpToPixels(this.context),
                    16.dpToPixels(this.context),
                    8.dpToPixels(this.context)
                )
                // The mask is set in factory, before update assigns the text. URL detection runs
                // when text is set, so each assignment turns web URLs into clickable spans.
                autoLinkMask = Linkify.WEB_URLS
                setLinksClickable(true)
                // A centered presenter centres its text, and any other presenter aligns to the
                // start edge.
                gravity = if (presenter.centered) Gravity.CENTER else Gravity.START
                setTextColor(ContextCompat.getColor(this.context, R.color.colorPrimaryText))
                setLinkTextColor(ContextCompat.getColor(this.context, R.color.textColorLink))
                // A plain float here is read as sp, so this equals 15.sp.
                textSize = 15f
            }
        },
        update = {
            it.text = presenter.text
        }
    )
}

@Composable
@Preview(widthDp = 360, showBackground = true)
fun InfoTextItemPreview() {
    AbssTheme(false) {
    }
}
