package com.dranenor.speedtest.video

import com.dranenor.framework.ClassMarker
import com.dranenor.framework.rx.blockingFirstValue
import com.dranenor.mobile4.app.networkinfo.NetworkTechnology
import com.dranenor.mobile4.screens.main.video.VideoRendition
import com.dranenor.speedtest.app.AppVersionManager
import com.dranenor.speedtest.app.net.ConnectivityMonitor
import com.dranenor.speedtest.videosdk.core.VideoTestCombinedResult
import com.dranenor.speedtest.videosdk.core.VideoTestError
import com.dranenor.speedtest.videosdk.core.serializeToJson
import com.dranenor.speedtestengine.CurrentLocationManager.LocationResolver
import com.dranenor.speedtestengine.EnvironmentReport
import com.dranenor.speedtestengine.SettingsDb
import com.dranenor.speedtestengine.reporting.IspInfo
import com.dranenor.speedtestengine.reporting.ReportBuilder
import com.dranenor.speedtestengine.reporting.ReportFactory
import com.dranenor.speedtestengine.reporting.VpnStatusSource
import com.dranenor.speedtestengine.videostore.VideoResult
import com.dranenor.speedtestengine.videostore.VideoResultDao
import com.dranenor.speedtestmobilereports.model.VideoUserResult
import com.dranenor.tools.logging.Logger
import org.json.JSONObject

/**
 * Turns engine end events into a stored VideoResult and a completed report. createVideoReport must
 * run first, because shareResult is only assigned there.
 */
@ClassMarker
class VideoReportBuilder(
    private val reportBuilderFactory: ReportFactory,
    private val videoResultDao: VideoResultDao,
    private val connectivityMonitor: ConnectivityMonitor,
    private val backgroundLocationRefresher: LocationResolver,
    private val settingsDb: SettingsDb,
    private val analyticsManager: VideoTestReporter,
    private val reportVpnInfo: VpnStatusSource,
    private val appVersionManager: AppVersionManager
) : VideoTestListener {

    private var currentReport: ReportBuilder? = null
    /**
     * Assigned only by createVideoReport. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var shareResult: VideoResult

    override fun onVideoTestError(
        error: VideoTestError,
        videoResult: VideoTestCombinedResult,
    ) {
        finishReport(videoResult)
    }

    override fun onVideoTestComplete(videoResult: VideoTestCombinedResult) {
        // Uses the shareResult from the latest createVideoReport call, which already holds the
        // network and location fields.
        shareResult.appVersion = appVersionManager.appVersion().value()
        shareResult.appVersionExtended = appVersionManager.appVersionExtended().value()
        shareResult.timestamp = System.currentTimeMillis()
        val userResult = videoResult.video?.userResult
        shareResult.loadTimeMs = userResult?.loadTimeMs

        val maxResolution = userResult?.maxResolution ?: ""
        val rendition = VideoRendition.parse(maxResolution)
        // A rendition parsed as Unknown is stored as null. Any other rendition is stored as its
        // number plus "p", so 720 becomes "720p".
        shareResult.maxResolution = if (rendition == VideoRendition.Unknown) {
            null
        } else {
            "${rendition.getNumericRendition()}p"
        }
        shareResult.bufferingPct = userResult?.stallPercentage
        shareResult.testQuality = userResult?.testQuality?.name
        // Only a completed test is stored and sent to analytics. Errors and cancellations go
        // straight to finishReport.
        videoResultDao.insert(shareResult)

        analyticsManager.reportResult(shareResult, userResult?.testQuality == VideoUserResult.TestQuality.good)

        finishReport(videoResult)
    }

    override fun onVideoTestCancelled(videoResult: VideoTestCombinedResult) {
        finishReport(videoResult)
    }

    override fun createVideoReport(ispInfo: IspInfo?, wifiSsid: String?): String {
        val provider = ispInfo?.displayProvider

        // Blocks until the first network info arrives, so this must not run on the main thread.
        val networkInfo = connectivityMonitor.observeNetworkInfo().blockingFirstValue()
        val technology = NetworkTechnology.createFromConnectedNetwork(networkInfo.networkState)
        val isVpn = reportVpnInfo.isVpnConnected()
        val location = backgroundLocationRefresher.refreshAndUpdateCurrentLocation()
        val externalIp = settingsDb.getString("MyIp", null)
        val internalIp = settingsDb.internalIp

        val report = createReportBuilder(reportBuilderFactory).also {
            it.startReport(VIDEO_TYPE)
        }

        shareResult = VideoResult(report.guid)
        shareResult.provider = provider
        shareResult.connType = technology.type
        shareResult.isSpeedtestVpn = isVpn
        // The SSID is kept only when connected over Wi-Fi. Other connections store an empty
        // string, not null.
        shareResult.ssid = if (networkInfo.networkState?.isWifi == true) {
            wifiSsid
        } else {
            ""
        }
        shareResult.latitude = location.location?.latitude
        shareResult.longitude = location.location?.longitude
        shareResult.internalIp = internalIp
        shareResult.externalIp = externalIp

        // Kept for finishReport. Calling this again before the test ends replaces the pending
        // report, and the earlier one is never completed.
        currentReport = report

        return shareResult.guid
    }

    private fun createReportBuilder(reportFactory: ReportFactory): ReportBuilder {
        return reportFactory.createReport(
            7,
            EnvironmentReport.ReportOptions()
        )
    }

    /**
     * Completes the pending report at most once. Any later end event finds currentReport null,
     * only logs, and returns.
     */
    fun finishReport(videoResult: VideoTestCombinedResult) {
        val builder = currentReport
        if (builder == null) {
            Logger.d(IllegalStateException("Video EndOfTest event received, but onStart was never invoked"))
            return
        }

        // Cleared before the builder is used, so a failure below still leaves no stale report.
        currentReport = null

        builder.addTestData(videoResult.toJsonObject(), VIDEO_TYPE)
        builder.addEndDataDefault()
        builder.completeReport()
    }

    private fun VideoTestCombinedResult.toJsonObject(): JSONObject {
        val jsonResult = video?.let {
            val jsonString = serializeToJson(it)
            JSONObject(jsonString)
        }

        // When there is no video part, the report gets an empty JSON object.
        return jsonResult ?: JSONObject()
    }

    companion object {
        const val VIDEO_TYPE = "video"
    }
}
