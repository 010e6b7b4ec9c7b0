/*
 * Pairs a nullable image URL with a nullable integer placeholder.
 */
package com.garbeno.abssstations.utils

data class DownloadableImage(val url: String?, val placeholder: Int?)
