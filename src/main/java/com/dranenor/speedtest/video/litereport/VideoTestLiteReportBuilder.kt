/*
 * Turns a stored video test Result into a VideoShareReportModel ready for upload. createReport
 * formats the optional timestamp and packs the quality, resolution, buffering, load time, provider
 * and connection type into a share. It takes the app versions from the result, or from the version
 * manager where the result lacks them. It then attaches a device report created with a default
 * deny list.
 */
package com.dranenor.speedtest.video.litereport

import com.dranenor.framework.OpenForTesting
import com.dranenor.speedtest.app.AppVersionManager
import com.dranenor.speedtestengine.reporting.DenyList
import com.dranenor.speedtestengine.reporting.models.DeviceReport
import com.dranenor.speedtestengine.videostore.Result
import com.dranenor.speedtestmobilereports.model.VideoShare
import com.dranenor.speedtestmobilereports.model.VideoShareUserResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@OpenForTesting
class VideoTestLiteReportBuilder(
    private val appVersionManager: AppVersionManager,
    private val deviceReportFactory: DeviceReport.Factory
) {
    fun createReport(
        videoResult: Result
    ): VideoShareReportModel {
        // Stays null when the result has no timestamp; otherwise the value is read as epoch
        // milliseconds through toLong().
        val timestamp = videoResult.timestamp?.let {
            // Formats in the default time zone; "HH" is the 00-23 hour, so 14:05:09 on that day
            // gives "2024-01-02 140509"-style output ending "140509".
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HHmmss", Locale.getDefault())
            dateFormat.format(Date(it.toLong()))
        }
        val userResult = VideoShareUserResult(
            videoResult.testQuality?.toVideoTestQuality(),
            videoResult.maxResolution,
            videoResult.bufferingPct,
            videoResult.loadTimeMs,
            videoResult.provider,
            videoResult.connType?.toString(),
            timestamp
        )
        val share = VideoShare(
            userResult
        )
        val config = VideoConfigModel(
            externalIp = videoResult.externalIp
        )
        val app = AppModel(
            version = (videoResult.appVersion ?: appVersionManager.appVersionShort.version)!!,
            appversionExtended = (videoResult.appVersionExtended ?: appVersionManager.appVersionExtended.version)!!
        )
        // A new default deny list is created for every report and handed to the device report
        // factory.
        val denyList = DenyList.createDefault()
        // The result's guid becomes the report's guid, which the uploader later matches against
        // the successfully processed reports.
        return VideoShareReportModel(
            videoResult.guid,
            config,
            app,
            share,
            deviceReportFactory.create(denyList)
        )
    }
}
