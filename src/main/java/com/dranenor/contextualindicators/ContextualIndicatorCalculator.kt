/*
 * Scores a speedtest measurement against configured thresholds and gives each configured
 * experience category a point total and a classification index. evaluate reads the config once,
 * computeScores turns each network score's metrics into integer scores with step functions built
 * from that config, and buildResults sums those scores per experience and maps the sum to an index
 * from 0 to 4 through another step function. Scoring functions are rebuilt on every call, and
 * nothing is kept between calls apart from the provider.
 */
package com.dranenor.contextualindicators

import com.dranenor.contextualindicators.models.SpeedtestExperienceResult
import com.dranenor.contextualindicators.models.SpeedtestMeasurement

class ContextualIndicatorCalculator(private val configProvider: ConfigProvider) : ContextualIndicatorProvider {
    companion object StepFunctions {
        /**
         * Generates a step function based on given domain and range.
         *
         * [range] & [domain]: A step function is range-right continuous.
         *                     Range should have one more element than domain.
         */
        fun <T, D : Number> createStepFunction(domain: List<D>, range: List<T>): (Double) -> T {
            // Range needs exactly one more entry than domain, so that inputs at or above the last
            // threshold still map to a value.
            if(domain.size + 1 != range.size) {
                throw IllegalArgumentException("Range should have one more element than domain.")
            }
            return {input -> lookupStepFunction(domain, range, input)}
        }

        /**
         * Finds the first threshold strictly above the input, so an input equal to a threshold
         * falls into the next bucket; with domain [10, 20] and range [a, b, c], 5 gives a, 10
         * gives b and 20 gives c. The scan assumes domain is ascending, and an empty domain always
         * yields range[0].
         */
        private fun <T, D : Number> lookupStepFunction(domain: List<D>, range: List<T>, input: Double): T {
            for (i in domain.indices) {
                if (input < domain[i].toDouble()) {
                    return range[i]
                }
            }
            return range[range.size - 1]
        }
    }

    /**
     * Only the eight known metric names get a function; any other key, and any value that is not a
     * ScoringConfig, is silently dropped.
     */
    private fun buildScoringFunctions(configs: Map<String, Any>): Map<String, (Double) -> Number> {
        val scoringFunctions = mutableMapOf<String, (Double) -> Number>()
        configs.forEach { (measurementType, config) ->
            if (config is ScoringConfig<*>) {
                @Suppress("UNCHECKED_CAST")
                when (measurementType) {
                    "download" -> {
                        scoringFunctions["download"] = createStepFunction(config.domain as List<Number>, config.range)
                    }
                    "upload" -> {
                        scoringFunctions["upload"] = createStepFunction(config.domain as List<Number>, config.range)
                    }
                    "latency" -> {
                        scoringFunctions["latency"] = createStepFunction(config.domain as List<Number>, config.range)
                    }
                    "jitter" -> {
                        scoringFunctions["jitter"] = createStepFunction(config.domain as List<Number>, config.range)
                    }
                    "loadedLatency" -> {
                        scoringFunctions["loadedLatency"] = createStepFunction(config.domain as List<Number>, config.range)
                    }
                    "packetLoss" -> {
                        scoringFunctions["packetLoss"] = createStepFunction(config.domain as List<Number>, config.range)
                    }
                    "downloadLoadedLatencyIncrease" -> {
                        scoringFunctions["downloadLoadedLatencyIncrease"] = createStepFunction(config.domain as List<Number>, config.range)
                    }
                    "loadedLatencyIncrease" -> {
                        scoringFunctions["loadedLatencyIncrease"] = createStepFunction(config.domain as List<Number>, config.range)
                    }
                }
            }
        }
        return scoringFunctions
    }

    private fun computeScores(averages: SpeedtestMeasurement, config: ContextualIndicatorConfig):
            Map<String, Map<String, Int>> {
        val scores = mutableMapOf<String, MutableMap<String, Int>>()
        for ((scoreKey, scoreConfig) in config.networkScoreConfigs) {
            val currentScoreInputs = mutableMapOf<String, Int>()
            for ((aimScoringKey, scoringFunction) in buildScoringFunctions(scoreConfig.aimMeasurementScoring)) {
                // A missing downLoadedLatency counts as 0.0 for loadedLatency, and a missing value
                // for any other plain metric skips that metric.
                val measurementValue =
                    when (aimScoringKey) {
                        "download" -> averages.download
                        "latency" -> averages.latency
                        "jitter" -> averages.jitter
                        "upload" -> averages.upload
                        "packetLoss" -> averages.packetLoss
                        "loadedLatency" -> averages.downLoadedLatency ?: 0.0
                        "downloadLoadedLatencyIncrease" -> computeDownLoadedLatencyIncrease(averages)
                        "loadedLatencyIncrease" -> computeLoadedLatencyIncrease(averages)
                        else -> null
                    }
                // A network key enters scores only after at least one of its metrics produced a
                // value, and toInt drops any fractional part of the score.
                if(measurementValue != null) {
                    currentScoreInputs[aimScoringKey] = scoringFunction(measurementValue).toInt()
                    scores[scoreKey] = currentScoreInputs
                }
            }
        }
        return scores
    }

    private fun buildResults(scores: Map<String, Map<String, Int>>, config:
    ContextualIndicatorConfig): Map<String, SpeedtestExperienceResult> {
        val results = mutableMapOf<String, SpeedtestExperienceResult>()
        for((networkKey, scoringConfig) in config.networkScoreConfigs) {
            for ((category, experienceConfig) in scoringConfig.aimExperiencesDefs) {
                val experienceInputs = experienceConfig.input
                // An experience is skipped when any of its inputs has no score for this network,
                // but an experience with no inputs still gets a result with 0 points.
                if(experienceInputs.isNotEmpty() && (!scores.containsKey(networkKey) || experienceInputs
                        .any { !scores[networkKey]!!.containsKey(it)})) {
                    continue
                }
                // Negative sums are raised to 0; for example, input scores of 3 and -5 give 0
                // points.
                val points = maxOf(0, experienceInputs.sumBy { scores[networkKey]?.getOrDefault(it, 0) ?: 0})
                // pointThresholds must hold exactly four values or createStepFunction throws; with
                // thresholds [2, 4, 6, 8], 5 points gives index 2.
                val index: Int = createStepFunction(experienceConfig.pointThresholds, (0..4).toList())(points.toDouble())
                // Results are keyed by category alone, so the same category under a later network
                // key replaces the earlier entry.
                results[category] = SpeedtestExperienceResult(points, index)
            }
        }
        return results
    }

    /**
     * A missing latency or downLoadedLatency counts as 0.0, so this never returns null.
     */
    private fun computeDownLoadedLatencyIncrease(measurement: SpeedtestMeasurement): Double {
        val lat = measurement.latency ?: 0.0
        val ull = measurement.downLoadedLatency ?: 0.0
        return ull - lat
    }

    /**
     * Returns null without a baseline latency or without either loaded latency; otherwise it
     * returns the larger loaded latency minus the baseline, so latency 20, down-loaded 50 and no
     * up-loaded value give 30.
     */
    private fun computeLoadedLatencyIncrease(measurement: SpeedtestMeasurement): Double? {
        val lat = measurement.latency
        val ull = measurement.downLoadedLatency
        val dll = measurement.upLoadedLatency
        return if (lat == null || (ull == null && dll == null)) {
            null
        } else {
            maxOf(ull ?: 0.0, dll ?: 0.0) - lat
        }
    }

    override fun evaluate(measurements: SpeedtestMeasurement): Map<String, SpeedtestExperienceResult> {
        // The config is fetched once so that scoring and classification use the same snapshot.
        val config = configProvider.getConfig()
        val scores = computeScores(measurements, config)
        return buildResults(scores, config)
    }
}
