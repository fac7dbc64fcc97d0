/*
 * Holds latency statistics: iqm, minimum, maximum and jitter, as Doubles.
 */
package com.dranenor.commoncardsframework.speedtest

data class LatencyDetail(
    val iqm: Double,
    val min: Double,
    val max: Double,
    val jitter: Double,
)
