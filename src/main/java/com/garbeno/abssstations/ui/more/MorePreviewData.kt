package com.garbeno.abssstations.ui.more

import com.garbeno.domain.model.Destination
import com.garbeno.domain.model.MoreItem

/**
 * Sample items for previews, in ascending order. EXTERNAL_WEB and FACEBOOK carry their target in
 * undefinedContent, while HOME and INFO leave it null.
 */
val PreviewMoreItems = listOf(
    MoreItem(
        id = 1L,
        name = "Home",
        icon = "https://linktopng1.com",
        destination = Destination.HOME,
        undefinedContent = null,
        order = 0,
        radioId = 2L,
    ),
    MoreItem(
        id = 2L,
        name = "Website",
        icon = "https://linktopng2.com",
        destination = Destination.EXTERNAL_WEB,
        undefinedContent = "www.google.com",
        order = 1,
        radioId = 2L,
    ),
    MoreItem(
        id = 3L,
        name = "Facebook",
        icon = "https://linktopng1.com",
        destination = Destination.FACEBOOK,
        undefinedContent = "www.facebook.com",
        order = 2,
        radioId = 2L,
    ),
    MoreItem(
        id = 4L,
        name = "Info",
        icon = "https://linktopng1.com",
        destination = Destination.INFO,
        undefinedContent = null,
        order = 3,
        radioId = 2L,
    )
)
