/*
 * Two placements for an image: at the start or at the end.
 */
package com.garbeno.abssstations.view

enum class ImagePosition {
    START, END
}
