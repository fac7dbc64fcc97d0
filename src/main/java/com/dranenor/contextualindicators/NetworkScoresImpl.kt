/*
 * Turns a speed test's measurements into per-experience scores and levels, using the configuration
 * fetched on each call to getScores. For every network score configuration, calculateScores first
 * converts each known, measured parameter into integer points through threshold scales built by
 * calculateMeasurementScoringParameters. calculateExperiences then sums the points named by each
 * experience definition and maps the sum onto a level from 0 to 4. scaleThreshold is the step
 * function shared by both stages, and it rejects domain and range lists whose sizes don't differ
 * by exactly one.
 */
package com.dranenor.contextualindicators

import com.dranenor.contextualindicators.models.SpeedtestExperienceResult
import com.dranenor.contextualindicators.models.SpeedtestMeasurement
import kotlin.math.max

class NetworkScoresImpl(private val configProvider: ContextualIndicatorsConfigProvider) : NetworkScores {
    private fun calculateExperiences(
        scores: Map<String, Map<String, Int?>>,
        config: ContextualIndicatorConfig
    ): Map<String, SpeedtestExperienceResult?> {
        // Results from all configurations are flattened into one map; if two configurations define
        // the same experience name, associate keeps the later pair.
        return config.networkScoreConfigs.flatMap { (updType, value) ->
            value.aimExperiencesDefs.mapNotNull { (experience, aimExperienceDef) ->
                if (aimExperienceDef.input.any { scores[updType]?.containsKey(it) != true })
                    return@mapNotNull null

                val score: Int = aimExperienceDef.input.fold(0) { acc, namedParam ->
                    acc + (scores[updType]?.get(namedParam) ?: 0)
                }.coerceAtLeast(0)

                // pointThresholds must hold exactly four values, since the range is the five
                // levels 0 to 4; otherwise scaleThreshold throws. E.g. thresholds [10, 20, 30, 40]
                // and a score of 25 give level 2.
                val experienceLevel = scaleThreshold(
                    domain = aimExperienceDef.pointThresholds,
                    range = (0..4).toList()
                )(score.toDouble())

                return@mapNotNull Pair(
                    experience,
                    SpeedtestExperienceResult(score, experienceLevel)
                )
            }
        }.associate {
            it
        }
    }

    private fun calculateMeasurementScoringParameters(params: Map<String, Any>): Map<String, (x: Double) -> Number> {
        return params.mapNotNull {
            val (param, rawConfig) = it
            // Entries whose value is not a ScoringConfig are dropped without error.
            if (rawConfig !is ScoringConfig<*>) return@mapNotNull null

            @Suppress("UNCHECKED_CAST")
            val config = (rawConfig as ScoringConfig<Number>)

            // Only these eight parameter names get a calculator and any other name is dropped; a
            // domain/range size mismatch throws here, when the scales for a configuration are
            // built.
            val calculator = when (param) {
                "jitter" -> scaleThreshold(config.domain, config.range)
                "download" -> scaleThreshold(config.domain, config.range)
                "upload" -> scaleThreshold(config.domain, config.range)
                "latency" -> scaleThreshold(config.domain, config.range)
                "packetLoss" -> scaleThreshold(config.domain, config.range)
                "loadedLatencyIncrease" -> scaleThreshold(config.domain, config.range)
                "loadedLatency" -> scaleThreshold(config.domain, config.range)
                "downloadLoadedLatencyIncrease" -> scaleThreshold(config.domain, config.range)
                else -> null
            } ?: return@mapNotNull null

            Pair(param, calculator)
        }.toMap()
    }

    private fun getLoadedLatencyIncrease(measurements: SpeedtestMeasurement): Double? {
        val latency = measurements.latency
        val downLoadedLatency = measurements.downLoadedLatency
        val upLoadedLatency = measurements.upLoadedLatency
        // Needs the baseline latency and at least one loaded latency, and a missing loaded value
        // counts as 0 in the max. E.g. latency 20, download loaded 50 and upload missing give 30;
        // the result is negative when the loaded value is below the baseline.
        return if (latency != null && (downLoadedLatency != null || upLoadedLatency != null)) {
            max(downLoadedLatency ?: 0.0, upLoadedLatency ?: 0.0) - latency
        } else null
    }

    private fun calculateScores(
        measurements: SpeedtestMeasurement,
        config: ContextualIndicatorConfig
    ): Map<String, Map<String, Int?>> {
        // Only parameters with a measured value are kept; configs without any are left out
        return config.networkScoreConfigs.mapValues {
            val (_, value) = it
            calculateMeasurementScoringParameters(value.aimMeasurementScoring).mapValues measurementParamMapping@{
                val (param, calculator) = it
                val measurement: Double? = when (param) {
                    "jitter" -> measurements.jitter
                    "download" -> measurements.download
                    "upload" -> measurements.upload
                    "latency" -> measurements.latency
                    "packetLoss" -> measurements.packetLoss
                    "loadedLatencyIncrease" -> getLoadedLatencyIncrease(measurements)
                    // As ContextualIndicatorCalculator: a missing loaded latency or latency counts as 0.
                    "loadedLatency" -> measurements.downLoadedLatency ?: 0.0
                    "downloadLoadedLatencyIncrease" -> (measurements.downLoadedLatency ?: 0.0) - (measurements.latency ?: 0.0)
                    else -> null
                }
                if (measurement == null) return@measurementParamMapping null

                // toInt truncates a fractional range value toward zero, so 2.7 points become 2.
                return@measurementParamMapping calculator(measurement).toInt()
            }.filterValues { it != null }
        }.filterValues { it.isNotEmpty() }
    }

    override fun getScores(measurements: SpeedtestMeasurement): Map<String, SpeedtestExperienceResult?> {
        val config = configProvider.getConfig()
        val scores = calculateScores(measurements, config)
        return calculateExperiences(scores, config)
    }

    companion object {
        // Maps a value to the range element of the first domain threshold it lies below,
        // or to the last range element when it lies below none.
        fun <T, D : Number> scaleThreshold(domain: List<D>, range: List<T>): (x: Double) -> T {
            // E.g. domain [10, 20] with range [a, b, c]: 5 gives a, 15 gives b, and 20 gives c
            // because the comparison is strict.
            if (domain.count() + 1 != range.count()) throw IllegalArgumentException("Range should have one more element than domain.")
            return { x ->
                val index = domain.indexOfFirst { x < it.toDouble() }
                if (index == -1) range[range.size - 1] else range[index]
            }
        }
    }
}
