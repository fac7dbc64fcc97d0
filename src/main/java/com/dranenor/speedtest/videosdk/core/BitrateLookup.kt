/*
 * Looks up a rendition's bitrate by resolution. It tries an exact match first, then the swapped
 * resolution, then the closest pixel area.
 */
package com.dranenor.speedtest.videosdk.core

import com.dranenor.speedtest.videosdk.core.config.Rendition
import com.dranenor.speedtest.videosdk.core.config.Resolution2

class BitrateLookup(renditions: List<Rendition>) {
    val bitrates: Map<Resolution2, Int> = renditions.associate {
        it.resolution to it.bitrate
    }

    fun bitrateFor(resolution: Resolution2): Int? {
        return bitrates[resolution] ?: bitrates[resolution.swapDimensions()]
        ?: bitrates.keys.minByOrNull {
            // For example, a 1600x900 query (1,440,000 px) checked against 1280x720 and 1920x1080
            // picks 1280x720. The result is null only when there are no renditions.
            kotlin.math.abs(
                it.widthPx * it.heightPx -
                        (resolution.widthPx * resolution.heightPx)
            )
        }?.let { bitrates[it] }
    }
}
