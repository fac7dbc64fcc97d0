/*
 * Pairs a test stage's progress with its bps reading as one snapshot.
 */
package com.dranenor.commoncardsframework.speedtest

data class ProgressReading(
    val progress: Float,
    val bps: Long,
)
