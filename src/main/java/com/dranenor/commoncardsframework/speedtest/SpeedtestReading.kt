/*
 * One raw stage reading; when latencyDetail is null, the plain latency and jitter fields serve
 * instead.
 */
package com.dranenor.commoncardsframework.speedtest

data class SpeedtestReading(
    val latencyDetail: LatencyDetail?,
    val percent: Float,
    val bandwidth: Long,
    val latency: Long,
    val jitter: Long,
)
