/*
 * Captures the normal and high frame rates a display suggests: fromDisplay builds the report, and
 * toJson encodes it as JSON.
 */
package com.dranenor.speedtestengine.reporting.models

import android.view.Display
import com.dranenor.androidcompat.highRate
import com.dranenor.androidcompat.normalRate
import kotlinx.serialization.Serializable

@Serializable
internal data class SuggestedFrameRateReport(val normal: Float?, val high: Float?): JsonConvertible {
    override fun toJson(): String {
        // Encodes through createStrictJson instead of the default Json instance used by Stop.
        return createStrictJson().encodeToString(serializer(), this)
    }

    companion object {
        // Returns null when the display reports neither frame rate.
        fun fromDisplay(display: Display): SuggestedFrameRateReport? {
            val normalRate = display.normalRate()
            val highRate = display.highRate()
            // One known rate is enough, and the other stays null; a normal rate of 60f with no
            // high rate gives normal = 60.0 and high = null.
            return if (normalRate != null || highRate != null) {
                SuggestedFrameRateReport(normal = normalRate, high = highRate)
            } else {
                null
            }
        }
    }
}
