package com.dranenor.contextualindicators.models

/**
 * Wrapper class for the speedtest measurement
 * This is the input to the [ContextualIndicatorProvider].
 */
data class SpeedtestMeasurement(val download: Double?,
                                val upload: Double?,
                                val latency: Double?,
                                val jitter: Double?,
                                val downLoadedLatency: Double?,
                                val downLoadedJitter: Double?,
                                val upLoadedLatency: Double?,
                                val upLoadedJitter: Double?,
                                val packetLoss: Double?)
