package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.VideoTestConfig

/** The suite's parameters: the config's timings, its adaptive playlist URLs and its video. */
internal fun VideoTestConfig.toTestSuiteParams(): TestSuiteParams =
    TestSuiteParams(
        durationMs = durationMs,
        startTimeoutMs = startTimeoutMs,
        timeoutMs = timeoutMs,
        assetUrls = video.adaptivePlaylistUrls,
        video = video
    )
