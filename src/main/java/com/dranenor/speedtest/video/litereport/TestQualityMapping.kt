package com.dranenor.speedtest.video.litereport

import com.dranenor.speedtestmobilereports.model.VideoShareUserResult

/**
 * A stored result's test quality (the name VideoTestReportBuilder saved, "good" or "bad") as the
 * share report's quality; null when none was stored or the name is not one of them.
 */
fun String.toVideoTestQuality(): VideoShareUserResult.TestQuality? =
    VideoShareUserResult.TestQuality.entries.firstOrNull { it.name == this }
