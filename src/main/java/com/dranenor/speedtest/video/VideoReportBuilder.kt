/*
 * Turns one video test into three things: a saved Result row, an analytics event and a completed
 * report. onTestStart opens a ReportBuilder and fills a Result with network, VPN, location and IP
 * details under the report's guid. onTestComplete adds the playback figures, saves the row and
 * sends analytics. Complete, cancel and fail all close the report through finishReport, which
 * merges the SDK result JSON. The two mutable fields link one start to one end, so calls must come
 * as a start followed by an end.
 */
package com.dranenor.speedtest.video

import com.dranenor.framework.ClassMarker
import com.dranenor.framework.rx.currentSync
import com.dranenor.mobile4.app.networkinfo.NetworkTechnology
import com.dranenor.mobile4.screens.main.video.UiRendition
import com.dranenor.speedtest.app.AppVersionManager
import com.dranenor.speedtest.app.net.ConnectivityMonitor
import com.dranenor.speedtest.videosdk.core.toJson
import com.dranenor.speedtestengine.CurrentLocationManager
import com.dranenor.speedtestengine.EnvironmentReport
import com.dranenor.speedtestengine.SettingsDb
import com.dranenor.speedtestengine.reporting.IspInfo
import com.dranenor.speedtestengine.reporting.ReportBuilder
import com.dranenor.speedtestengine.reporting.ReportBuilderFactory
import com.dranenor.speedtestengine.reporting.ReportVpnInfo
import com.dranenor.speedtestengine.videostore.Result
import com.dranenor.speedtestengine.videostore.ResultDao
import com.dranenor.speedtestmobilereports.model.VideoUserResult
import com.dranenor.tools.logging.O2DevMetrics
import com.obrazo.sdk.speedtestvideo.VideoTestCombinedResult
import com.obrazo.sdk.speedtestvideo.VideoTestError
import org.json.JSONObject

@ClassMarker
class VideoReportBuilder(
    private val reportBuilderFactory: ReportBuilderFactory,
    private val videoResultDao: ResultDao,
    private val connectivityMonitor: ConnectivityMonitor,
    private val backgroundLocationRefresher: CurrentLocationManager.BackgroundLocationRefresher,
    private val settingsDb: SettingsDb,
    private val analyticsManager: VideoAnalyticsManager,
    private val reportVpnInfo: ReportVpnInfo,
    private val appVersionManager: AppVersionManager
) : VideoTestReportEvents {

    /**
     * Set by onTestStart and cleared by finishReport; null means no report is open.
     */
    private var currentReport: ReportBuilder? = null
    /**
     * Assigned only in onTestStart, so calling onTestComplete before any start throws for an
     * uninitialized lateinit.
     */
    private lateinit var shareResult: Result

    /**
     * A failure saves no Result row and sends no analytics event, and the error itself is unused;
     * only the combined result reaches the report.
     */
    override fun onTestFail(
        error: VideoTestError,
        videoResult: VideoTestCombinedResult,
    ) {
        finishReport(videoResult)
    }

    /**
     * Every playback field becomes null when the combined result has no video part.
     */
    override fun onTestComplete(videoResult: VideoTestCombinedResult) {
        shareResult.appVersion = appVersionManager.appVersionShort.version
        shareResult.appVersionExtended = appVersionManager.appVersionExtended.version
        shareResult.timestamp = System.currentTimeMillis()
        val userResult = videoResult.video?.userResult
        shareResult.loadTimeMs = userResult?.loadTimeMs

        // A missing user result or resolution is passed on as an empty string, so parsing always
        // gets a non-null value.
        val maxResolution = userResult?.maxResolution ?: ""
        val rendition = UiRendition.renditionFromString(maxResolution)
        // Only a recognised rendition is stored, as its number plus "p"; for example,
        // numericRendition 720 gives "720p", while Unknown is stored as null.
        shareResult.maxResolution = if (rendition == UiRendition.Unknown) {
            null
        } else {
            "${rendition.numericRendition}p"
        }
        shareResult.bufferingPct = userResult?.stallPercentage
        shareResult.testQuality = userResult?.testQuality?.name
        // Saved before the analytics event, which receives the same filled-in row.
        videoResultDao.insert(shareResult)

        // The flag is true only when test quality is good; a missing user result counts as false.
        analyticsManager.sendTestCompleteEvent(shareResult, userResult?.testQuality == VideoUserResult.TestQuality.good)

        finishReport(videoResult)
    }

    override fun onTestCancel(videoResult: VideoTestCombinedResult) {
        finishReport(videoResult)
    }

    /**
     * Returns the new report's guid, which is also the key of the Result row.
     */
    override fun onTestStart(ispInfo: IspInfo?, wifiSsid: String?): String {
        val provider = ispInfo?.ispName

        // Read synchronously at start, so the technology and the Wi-Fi check describe the network
        // as it was when the test began.
        val networkInfo = connectivityMonitor.connectionState.currentSync()
        val technology = NetworkTechnology.fromNetwork(networkInfo.network)
        val isVpn = reportVpnInfo.isSpeedtestVpn()
        val location = backgroundLocationRefresher.refreshAndUpdateCurrentLocation()
        val externalIp = settingsDb.getSettingString("MyIp", null)
        val internalIp = settingsDb.refreshLocalInetAddress()

        val report = createReportBuilder(reportBuilderFactory).also {
            it.startReport(VIDEO_TYPE)
        }

        shareResult = Result(report.guid)
        shareResult.provider = provider
        shareResult.connType = technology.type
        shareResult.isSpeedtestVpn = isVpn
        // The SSID is kept only on Wi-Fi; other networks record an empty string rather than null.
        shareResult.ssid = if (networkInfo.network?.isWifi == true) {
            wifiSsid
        } else {
            ""
        }
        shareResult.latitude = location.location?.latitude
        shareResult.longitude = location.location?.longitude
        shareResult.internalIp = internalIp
        shareResult.externalIp = externalIp

        currentReport = report

        return shareResult.guid
    }

    private fun createReportBuilder(reportFactory: ReportBuilderFactory): ReportBuilder {
        return reportFactory.createReportBuilderBase(
            7,
            EnvironmentReport.ReportOptions()
        )
    }

    /**
     * Public so that any end event can close the report; if no start was recorded, it raises an
     * alarm and produces no report.
     */
    fun finishReport(videoResult: VideoTestCombinedResult) {
        val builder = currentReport
        if (builder == null) {
            O2DevMetrics.alarm(IllegalStateException("Video EndOfTest event received, but onStart was never invoked"))
            return
        }

        // Cleared before the report is built, so a second end event for the same test raises the
        // alarm instead of completing the report twice.
        currentReport = null

        // The SDK result is merged under the video key, and default end data is added before
        // completion.
        builder.mergeJson(videoResult.toJsonObject(), VIDEO_TYPE)
        builder.addEndDataDefault()
        builder.completeReport()
    }

    /**
     * Serialises only the video part through the SDK's toJson; when there is no video part, an
     * empty JSON object is merged.
     */
    private fun VideoTestCombinedResult.toJsonObject(): JSONObject {
        val jsonResult = video?.let {
            val jsonString = toJson(it)
            JSONObject(jsonString)
        }

        return jsonResult ?: JSONObject()
    }

    companion object {
        const val VIDEO_TYPE = "video"
    }
}
