package com.dranenor.contextualindicators

import com.dranenor.contextualindicators.models.SpeedtestExperienceResult
import com.dranenor.contextualindicators.models.SpeedtestMeasurement

/**
 * Scores a speed test's measurements into experiences (browsing, streaming, gaming, rtc), keyed by
 * experience name.
 */
interface NetworkScores {
    fun getScores(measurements: SpeedtestMeasurement): Map<String, SpeedtestExperienceResult?>
}
