/*
 * Supplies one fixed ContextualIndicatorConfig through the ConfigProvider interface. The config is
 * built when the provider is constructed, and getConfig hands it back unchanged. It defines four
 * network scores: browsing, video, gaming and video calling. Each score pairs a table of
 * per-measurement ScoringConfig entries with a single experience whose input list names exactly
 * the keys of that table. Every experience uses the same point thresholds of 20, 40, 60 and 80.
 * The scores differ in which measurements they include and in how much each measurement can weigh.
 */
package com.dranenor.contextualindicators

// Built-in network score thresholds and points per measurement, and the experiences that combine them.
class DefaultContextualIndicatorConfigProvider : ConfigProvider {
    /**
     * Every entry here keeps the same shape: each domain ascends, and each range holds exactly one
     * more value than its domain. So download and upload pair 4 domain values with 5 range values,
     * while latency, jitter, the loaded-latency keys and packetLoss pair 5 with 6. Download and
     * upload ranges rise as the measured value rises, and delay ranges fall. packetLoss ranges run
     * from 0 down to -10, so they can only take points away. To add a measurement to a score, add
     * it to aimMeasurementScoring and also to that experience's input list, because in all four
     * scores these two mirror each other.
     */
    private val config: ContextualIndicatorConfig = ContextualIndicatorConfig(
        networkScoreConfigs = mapOf(
            "browsingNetworkScore" to NetworkScoreConfig(
                aimMeasurementScoring = mapOf(
                    "download" to ScoringConfig(
                        domain = listOf(3e6, 5e6, 1e7, 2e7),
                        range = listOf(0, 15, 30, 45, 60)
                    ),
                    "latency" to ScoringConfig(
                        domain = listOf(30.0, 50.0, 80.0, 100.0, 200.0),
                        range = listOf(15, 11, 8, 4, 4, 0)
                    ),
                    "jitter" to ScoringConfig(
                        domain = listOf(20.0, 40.0, 70.0, 120.0, 150.0),
                        range = listOf(10, 7, 4, 2, 2, 0)
                    ),
                    "loadedLatencyIncrease" to ScoringConfig(
                        domain = listOf(100.0, 150.0, 250.0, 400.0, 500.0),
                        range = listOf(15, 11, 8, 4, 4, 0)
                    ),
                    "packetLoss" to ScoringConfig(
                        domain = listOf(0.001, 0.003, 0.005, 0.01, 0.015),
                        range = listOf(0, -2, -5, -8, -8, -10)
                    )
                ),
                aimExperiencesDefs = mapOf(
                    "browsing" to ExperienceConfig(
                        input = listOf(
                            "download",
                            "latency",
                            "jitter",
                            "loadedLatencyIncrease",
                            "packetLoss"
                        ),
                        pointThresholds = listOf(20, 40, 60, 80)
                    )
                )
            ),
            "videoNetworkScore" to NetworkScoreConfig(
                aimMeasurementScoring = mapOf(
                    "download" to ScoringConfig(
                        domain = listOf(5e6, 15e6, 25e6, 50e6),
                        range = listOf(0, 10, 20, 30, 40)
                    ),
                    "upload" to ScoringConfig(
                        domain = listOf(1e6, 3e6, 5e6, 10e6),
                        range = listOf(0, 1, 3, 4, 5)
                    ),
                    "latency" to ScoringConfig(
                        domain = listOf(50.0, 100.0, 200.0, 400.0, 500.0),
                        range = listOf(5, 4, 3, 1, 1, 0)
                    ),
                    "jitter" to ScoringConfig(
                        domain = listOf(20.0, 50.0, 100.0, 150.0, 200.0),
                        range = listOf(10, 7, 4, 2, 2, 0)
                    ),
                    "loadedLatency" to ScoringConfig(
                        domain = listOf(150.0, 250.0, 450.0, 650.0, 800.0),
                        range = listOf(20, 15, 10, 5, 5, 0)
                    ),
                    "downloadLoadedLatencyIncrease" to ScoringConfig(
                        domain = listOf(100.0, 200.0, 350.0, 550.0, 700.0),
                        range = listOf(20, 15, 10, 5, 5, 0)
                    ),
                    "packetLoss" to ScoringConfig(
                        domain = listOf(0.001, 0.003, 0.005, 0.01, 0.02),
                        range = listOf(0, -2, -5, -8, -8, -10)
                    )
                ),
                aimExperiencesDefs = mapOf(
                    "streaming" to ExperienceConfig(
                        input = listOf(
                            "download",
                            "upload",
                            "latency",
                            "jitter",
                            "loadedLatency",
                            "downloadLoadedLatencyIncrease",
                            "packetLoss"
                        ),
                        pointThresholds = listOf(20, 40, 60, 80)
                    )
                )
            ),
            "gamingNetworkScore" to NetworkScoreConfig(
                aimMeasurementScoring = mapOf(
                    "latency" to ScoringConfig(
                        domain = listOf(50.0, 80.0, 120.0, 200.0, 300.0),
                        range = listOf(20, 15, 10, 5, 5, 0)
                    ),
                    "jitter" to ScoringConfig(
                        domain = listOf(10.0, 20.0, 40.0, 70.0, 100.0),
                        range = listOf(25, 19, 13, 6, 6, 0)
                    ),
                    "download" to ScoringConfig(
                        domain = listOf(3e6, 5e6, 1e7, 2e7),
                        range = listOf(0, 4, 8, 11, 15)
                    ),
                    "loadedLatencyIncrease" to ScoringConfig(
                        domain = listOf(100.0, 200.0, 400.0, 600.0, 800.0),
                        range = listOf(30, 22, 15, 7, 7, 0)
                    ),
                    "upload" to ScoringConfig(
                        domain = listOf(1e6, 3e6, 5e6, 10e6),
                        range = listOf(0, 2, 5, 7, 10)
                    ),
                    "packetLoss" to ScoringConfig(
                        domain = listOf(0.001, 0.003, 0.005, 0.01, 0.015),
                        range = listOf(0, -2, -5, -8, -8, -10)
                    )
                ),
                aimExperiencesDefs = mapOf(
                    "gaming" to ExperienceConfig(
                        input = listOf(
                            "latency",
                            "jitter",
                            "download",
                            "loadedLatencyIncrease",
                            "upload",
                            "packetLoss"
                        ),
                        pointThresholds = listOf(20, 40, 60, 80)
                    )
                )
            ),
            "videoCallingNetworkScore" to NetworkScoreConfig(
                aimMeasurementScoring = mapOf(
                    "download" to ScoringConfig(
                        domain = listOf(5e6, 15e6, 25e6, 50e6),
                        range = listOf(0, 7, 15, 22, 30)
                    ),
                    "upload" to ScoringConfig(
                        domain = listOf(2e6, 5e6, 10e6, 20e6),
                        range = listOf(0, 6, 13, 18, 25)
                    ),
                    "loadedLatencyIncrease" to ScoringConfig(
                        domain = listOf(150.0, 300.0, 500.0, 700.0, 900.0),
                        range = listOf(25, 18, 13, 6, 6, 0)
                    ),
                    "latency" to ScoringConfig(
                        domain = listOf(50.0, 100.0, 150.0, 250.0, 400.0),
                        range = listOf(10, 7, 5, 2, 2, 0)
                    ),
                    "jitter" to ScoringConfig(
                        domain = listOf(20.0, 40.0, 70.0, 100.0, 150.0),
                        range = listOf(10, 7, 5, 2, 2, 0)
                    ),
                    "packetLoss" to ScoringConfig(
                        domain = listOf(0.001, 0.003, 0.005, 0.01, 0.015),
                        range = listOf(0, -2, -5, -8, -8, -10)
                    )
                ),
                aimExperiencesDefs = mapOf(
                    "rtc" to ExperienceConfig(
                        input = listOf(
                            "download",
                            "upload",
                            "loadedLatencyIncrease",
                            "latency",
                            "jitter",
                            "packetLoss"
                        ),
                        pointThresholds = listOf(20, 40, 60, 80)
                    )
                )
            )
        )
    )

    /**
     * Within each score, the largest range values of an experience's inputs add up to 100, and the
     * smallest add up to -10. For browsing, the maximums are 60 for download, 15 for latency, 10
     * for jitter, 15 for loadedLatencyIncrease and 0 for packetLoss, giving 100. Its minimums are
     * 0, 0, 0, 0 and -10, giving -10. Streaming reaches 40+5+5+10+20+20+0, gaming 20+25+15+30+10+0
     * and rtc 30+25+25+10+10+0, so each also totals 100. Raising one weight without lowering
     * another moves that ceiling away from the shared thresholds of 20, 40, 60 and 80.
     */
    override fun getConfig(): ContextualIndicatorConfig {
        // Returns the instance built at construction, so every call on one provider yields the
        // same object and nothing is rebuilt per call. The maps come from mapOf and are exposed
        // through read-only Map types. ContextualIndicatorConfig, NetworkScoreConfig and
        // ExperienceConfig hold only vals, so callers cannot reassign those fields or put entries
        // through these references. A separate provider instance builds its own separate config
        // object.
        return config
    }
}
