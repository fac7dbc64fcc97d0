package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.Rendition
import com.obrazo.sdk.speedtestvideo.config.Resolution
import kotlin.math.abs

internal class VideoResolutionBitrateConverter(renditions: List<Rendition>) {
    /**
     * If two renditions share a resolution, the later one's bitrate wins.
     */
    private val byResolution: Map<Resolution, Int> = renditions.associate { it.resolution to it.bitrate }

    fun bitrateFor(resolution: Resolution): Int? {
        var bitrate: Int? = byResolution[resolution]

        // Try the same resolution in the other orientation
        if (bitrate == null) {
            bitrate = byResolution[resolution.rotated()]
        }

        // Fall back to the resolution whose pixel area is closest
        if (bitrate == null) {
            // Picks the key whose pixel area is closest, e.g. 1280x720 has area 921600. Ties go to
            // the first key in rendition order. Returns null when there are no renditions.
            val target: Resolution = byResolution.keys.minByOrNull {
                abs(it.widthPx * it.heightPx - resolution.widthPx * resolution.heightPx)
            } ?: return null

            bitrate = byResolution[target]
        }

        return bitrate
    }
}
