/*
 * Runtime exception whose message is the block reason; playback treats it as blocked media.
 */
package com.garbeno.abssstations.media

class BlockReasonException(blockReason: String) : RuntimeException(blockReason)
