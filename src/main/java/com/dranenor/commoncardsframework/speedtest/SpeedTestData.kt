/*
 * Holds one speed test snapshot: latency, jitter, the current download and upload progress
 * readings, the download and upload pings, and a result id.
 */
package com.dranenor.commoncardsframework.speedtest

/**
 * Every field defaults to null, so an instance can be built with only the known readings set and
 * the rest left null.
 */
data class SpeedTestData(
    val latency: Long? = null,
    val jitter: Float? = null,
    val currentDownloadProgressReading: ProgressReading? = null,
    val currentUploadProgressReading: ProgressReading? = null,
    val downloadPing: Long? = null,
    val uploadPing: Long? = null,
    val resultId: Long? = null
) {
    // Printed under the name TestData.
    override fun toString(): String =
        "TestData(latency=$latency, jitter=$jitter, currentDownloadProgressReading=$currentDownloadProgressReading" +
            ", currentUploadProgressReading=$currentUploadProgressReading, downloadPing=$downloadPing" +
            ", uploadPing=$uploadPing, resultId=$resultId)"
}
