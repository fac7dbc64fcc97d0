/*
 * Holds a pixel width and height as a serializable value; swapping returns a new instance, so
 * 1920x1080 becomes 1080x1920.
 */
package com.dranenor.speedtest.videosdk.core.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dranenor.speedtest.videosdk.core.config.Resolution")
data class Resolution2(
        val widthPx: Int,
        val heightPx: Int) {

    fun swapDimensions(): Resolution2 = Resolution2(heightPx, widthPx)

    // Text form uses the serial type name
    override fun toString(): String = "Resolution(widthPx=$widthPx, heightPx=$heightPx)"
}
