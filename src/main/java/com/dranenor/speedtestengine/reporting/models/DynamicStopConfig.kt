package com.dranenor.speedtestengine.reporting.models

import kotlinx.serialization.Serializable

/**
 * The dynamic stop settings of a suite config as the report's config section carries them: the
 * fast and slow moving-average periods, how many progress readings within which delta end a stage,
 * whether the stop and the report of it are on, verbose logging, and whether the average of all
 * intervals is used for the stop decision.
 */
@Serializable
data class DynamicStopConfig(
    val femaPeriod: Int,
    val semaPeriod: Int,
    val progressCount: Int,
    val progressDelta: Int,
    val isStopEnabled: Boolean,
    val isReportEnabled: Boolean,
    val logVerbose: Boolean,
    val shouldUseAverage: Boolean
) : JsonConvertible {
    override fun toJson(): String {
        return createStrictJson().encodeToString(serializer(), this)
    }
}
