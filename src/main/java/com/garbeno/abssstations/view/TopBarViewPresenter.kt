/*
 * Holds the title, subtitle and image that a top bar displays.
 */
package com.garbeno.abssstations.view

import com.garbeno.abssstations.utils.DownloadableImage

data class TopBarViewPresenter(
    val title: String,
    val subtitle: String,
    val downloadableImage: DownloadableImage
)
