/*
 * Callback for asking the implementer to enter picture-in-picture mode.
 */
package com.garbeno.abssstations

interface PicInPicListener {
    fun enterPicInPicMode()
}
