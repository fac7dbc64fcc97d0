package com.dranenor.speedtest.video

import com.dranenor.speedtest.videosdk.core.config.ConfigProvider
import com.dranenor.speedtest.videosdk.core.config.VideoTestConfig
import com.dranenor.speedtestengine.config.ConfigurationHandler
import io.reactivex.subjects.BehaviorSubject

/**
 * The video test's config as the speed-test config delivers it, for the test harness (as its
 * [ConfigProvider]) and for whoever watches it; also whether the video tab autoplays.
 */
interface VideoConfigProvider : ConfigProvider {
    fun initialize(configurationHandler: ConfigurationHandler)

    fun observeConfig(): BehaviorSubject<VideoTestConfig>

    fun observeVideoTabAutoplayEnabled(): BehaviorSubject<Boolean>
}
