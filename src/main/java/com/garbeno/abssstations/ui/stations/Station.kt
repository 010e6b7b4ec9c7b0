/*
 * Renders the stations screen in Jetpack Compose. StationScreen collects the view model's UI state
 * and passes its station list to StationsList, which lays out one clickable StationItem row per
 * station in a lazy column. Each row shows either a remote icon loaded by Glide or a local
 * drawable, followed by the station name, and reports taps through the callback passed down from
 * StationScreen. Two previews render one item and the whole list from PreviewStationItems.
 */
package com.garbeno.abssstations.ui.stations

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garbeno.abssstations.ui.common.ListDivider
import com.garbeno.abssstations.ui.component.Station
import com.garbeno.abssstations.ui.theme.AbssTheme
import com.garbeno.abssstations.ui.theme.lists_background_light_color
import com.garbeno.abssstations.ui.theme.station_item_text_color
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

@Composable
fun StationScreen(
    viewModel: StationsViewModel,
    onStationItemClicked: (Station) -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, and each new emission recomposes the
    // list.
    val stationsUiState by viewModel.stationsUIState.collectAsStateWithLifecycle()
    AbssTheme {
        StationsList(stationsUiState.stations, onStationItemClicked)
    }
}

@Composable
fun StationsList(
    stations: List<Station>,
    onStationItemClicked: (Station) -> Unit,
    state: LazyListState = rememberLazyListState()
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color =lists_background_light_color
    ) {
        LazyColumn(
            state = state,
            contentPadding = PaddingValues(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 60.dp)
        ) {
            items(
                items = stations,
                key ={ it.itemId() }
            ) { stationItem ->
                StationItem(
                    stationItem = stationItem,
                    modifier = Modifier.fillParentMaxWidth(),
                    onStationItemClicked = onStationItemClicked
                )
                // The divider is part of every item, so it also appears under the last row.
                ListDivider()
            }
        }
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun StationItem(stationItem: Station, modifier: Modifier = Modifier,
                onStationItemClicked: (Station) -> Unit) {
    Row(
        modifier = modifier
            .clickable {
                onStationItemClicked(stationItem)
            }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        //Image URL check
        if(stationItem.iconUrl !=null){
            // A non-null URL goes to Glide at 48dp, and the station's own drawable covers both
            // loading and failure.
            GlideImage(
                model = stationItem.iconUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp),
                contentScale = ContentScale.Inside,
            ) {
                it.placeholder(stationItem.imageResource())//using placeholder image until the image URL is not downloaded
                    .error(stationItem.imageResource()) // if URL is not downloaded then show the placeholder
            }
        }else{
            // With size(48) then padding(4), the local drawable is drawn in a 40dp area, slightly
            // smaller than a Glide icon.
            Image(
                painter = painterResource(id = stationItem.imageResource()),
                contentDescription =null,
                modifier = Modifier
                    .size(48.dp)
                    .padding(4.dp),
                contentScale = ContentScale.Inside
            )
        }
        Spacer(Modifier.size(12.dp))
        // The theme's titleMedium style is kept but its font size is fixed at 15sp.
        Text(
            text = stationItem.name,
            color = station_item_text_color,
            style = MaterialTheme.typography.titleMedium.copy(fontSize = 15.sp)
        )
    }
}

@Preview("station item")
@Composable
fun StationItemPreview() {
    AbssTheme {
        StationItem(
            PreviewStationItems[0],
            Modifier,
            {stationItem ->  }
        )
    }
}

@Preview("station items")
@Composable
fun StationItemsPreview() {
    AbssTheme() {
        Surface {
            StationsList(
                PreviewStationItems,{stationItem ->  }
            )
        }
    }
}
