/*
 * Turns a stored video test Result into a VideoShareReportModel. It formats the optional
 * timestamp, copies the test metrics into a VideoShareUserResult and takes the external IP into
 * the config model. It prefers the app versions saved with the result and falls back to the
 * running app's versions. It also attaches a device report built from the default deny list.
 */
package com.dranenor.speedtest.video.litereport

import com.dranenor.framework.ClassMarker
import com.dranenor.speedtest.app.AppVersionManager
import com.dranenor.speedtestengine.reporting.DenyList
import com.dranenor.speedtestengine.reporting.models.DeviceReport
import com.dranenor.speedtestengine.videostore.Result
import com.dranenor.speedtestmobilereports.model.VideoShare
import com.dranenor.speedtestmobilereports.model.VideoShareUserResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@ClassMarker
class VideoShareReportModelFactory(
    private val appVersionManager: AppVersionManager,
    private val deviceReportFactory: DeviceReport.Factory
) {

    fun createReport(videoResult: Result): VideoShareReportModel {
        // The timestamp is read as epoch milliseconds, and a null timestamp gives a null date
        // string.
        val resultDate: String? = videoResult.timestamp?.let { timestamp ->
            val date = Date(timestamp)
            // The pattern has no separators inside the time part and uses the device's default
            // time zone and locale. A new formatter is made per call, because SimpleDateFormat
            // instances are not thread-safe.
            val formatter = SimpleDateFormat("yyyy-MM-dd HHmmss", Locale.getDefault())
            formatter.format(date)
        }

        // Any missing metric stays null, and the connection type is sent as its toString text.
        val videoShareResult = VideoShareUserResult(
            videoResult.testQuality?.let { it.toVideoTestQuality() },
            videoResult.maxResolution,
            videoResult.bufferingPct,
            videoResult.loadTimeMs,
            videoResult.provider,
            videoResult.connType?.toString(),
            resultDate
        )
        val videoModel = VideoShare(videoShareResult)
        val videoConfigModel = VideoConfigModel(externalIp = videoResult.externalIp)
        // If the result and the app manager both lack a version, the non-null assertion throws a
        // NullPointerException.
        val appModel = AppModel(
            (videoResult.appVersion ?: appVersionManager.appVersionShort.version)!!,
            (videoResult.appVersionExtended ?: appVersionManager.appVersionExtended.version)!!
        )
        // The device report describes the device at the moment this method runs, not when the test
        // was recorded.
        val deviceReport = deviceReportFactory.create(DenyList.createDefault())
        return VideoShareReportModel(
            videoResult.guid,
            videoConfigModel,
            appModel,
            videoModel,
            deviceReport
        )
    }
}
