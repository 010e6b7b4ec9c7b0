package com.garbeno.abssstations.ui.more

import com.garbeno.domain.model.Destination
import com.garbeno.domain.model.MoreItem

/**
 * Sample items for previews, in ascending order. EXTERNAL_WEB and FACEBOOK carry their target in
 * destUrl, while HOME and INFO leave it null.
 */
val PreviewMoreItems = listOf(
    MoreItem(
        id = 1L,
        title = "Home",
        iconUrl = "https://linktopng1.com",
        destType = Destination.HOME,
        destUrl = null,
        order = 0,
        radioId = 2L,
    ),
    MoreItem(
        id = 2L,
        title = "Website",
        iconUrl = "https://linktopng2.com",
        destType = Destination.EXTERNAL_WEB,
        destUrl = "www.google.com",
        order = 1,
        radioId = 2L,
    ),
    MoreItem(
        id = 3L,
        title = "Facebook",
        iconUrl = "https://linktopng1.com",
        destType = Destination.FACEBOOK,
        destUrl = "www.facebook.com",
        order = 2,
        radioId = 2L,
    ),
    MoreItem(
        id = 4L,
        title = "Info",
        iconUrl = "https://linktopng1.com",
        destType = Destination.INFO,
        destUrl = null,
        order = 3,
        radioId = 2L,
    )
)
