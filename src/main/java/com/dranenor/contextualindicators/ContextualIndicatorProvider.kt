package com.dranenor.contextualindicators

import com.dranenor.contextualindicators.models.SpeedtestExperienceResult
import com.dranenor.contextualindicators.models.SpeedtestMeasurement

/** Evaluates a speed test's measurements into experience results, keyed by experience name. */
interface ContextualIndicatorProvider {
    fun evaluate(measurements: SpeedtestMeasurement): Map<String, SpeedtestExperienceResult>
}
