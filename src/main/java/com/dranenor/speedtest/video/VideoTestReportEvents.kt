package com.dranenor.speedtest.video

import com.dranenor.speedtestengine.reporting.IspInfo
import com.obrazo.sdk.speedtestvideo.VideoTestCombinedResult
import com.obrazo.sdk.speedtestvideo.VideoTestError

/**
 * The video test's report steps, told by VideoTestReportManagerImpl for each harness event: a
 * started test opens a report (its guid is returned), each way a test ends sends it.
 */
interface VideoTestReportEvents {
    fun onTestStart(ispInfo: IspInfo?, wifiSsid: String?): String

    fun onTestComplete(videoResult: VideoTestCombinedResult)

    fun onTestCancel(videoResult: VideoTestCombinedResult)

    fun onTestFail(error: VideoTestError, videoResult: VideoTestCombinedResult)
}
