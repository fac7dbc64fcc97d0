/*
 * Holds the delay, retry interval and retry count for the source-loaded and style-loaded carrier
 * loads; the defaults load immediately without retrying.
 */
package com.dranenor.speedtest.consumermapssdk.core

data class CarriersQueryConfig(
    val onCarriersSourceLoadDelayMillis: Long = 0L,
    val onCarriersSourceLoadRetryTimeIntervalMillis: Long = 500L,
    val onCarriersSourceLoadRetryCount: Int = 0,
    val onMapLoadDelayMillis: Long = 0L,
    val onMapLoadRetryTimeIntervalMillis: Long = 500L,
    val onMapLoadRetryCount: Int = 0
)
