/*
 * Builds the report for one video test and, when the test completes, a stored share result.
 * onTestStart gathers network, VPN, location and IP details, starts a report and creates a Result
 * keyed by the report's guid. The end callbacks then merge the SDK's video data into that report
 * and complete it. Only onTestComplete also fills in and stores the share result and sends
 * analytics for it. An end callback that arrives without a pending report raises an alarm and does
 * nothing else.
 */
package com.dranenor.speedtest.video

import com.dranenor.framework.OpenForTesting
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

/**
 * This class handles the creation, serialization, and send of the test reports.
 */
@OpenForTesting
public class VideoTestReportBuilder(
    private val reportBuilderFactory: ReportBuilderFactory,
    private val videoResultDao: ResultDao,
    private val connectivityMonitor: ConnectivityMonitor,
    private val backgroundLocationRefresher: CurrentLocationManager.BackgroundLocationRefresher,
    private val settingsDb: SettingsDb,
    private val analyticsManager: VideoAnalyticsManager,
    private val reportVpnInfo: ReportVpnInfo,
    private val appVersionManager: AppVersionManager
) : VideoTestReportEvents {

    companion object {
        const val VIDEO_STRING = "video"
    }

    private var report: ReportBuilder? = null
    /**
     * Assigned in onTestStart before report is set, so whenever report is non-null this field is
     * initialized.
     */
    private lateinit var shareResult: Result

    private fun createVideoTestReport(
        reportBuilderFactory: ReportBuilderFactory
    ): ReportBuilder {
        return reportBuilderFactory.createReportBuilderBase(
            7,
            EnvironmentReport.ReportOptions()
        )
    }

    /**
     * A result with no video part merges as an empty object.
     */
    private fun toVideoJson(videoResult: VideoTestCombinedResult): JSONObject {
        val video = videoResult.video
        return if (video != null) {
            toJson(video).let { JSONObject(it) }
        } else {
            JSONObject()
        }
    }

    /**
     * Finishes the pending report exactly once: report is cleared before merging, so a second end
     * event for the same test hits the alarm branch instead of completing the report again.
     */
    fun addDataAndProcess(videoResult: VideoTestCombinedResult) {
        val currentReport = report

        if (currentReport == null) {
            O2DevMetrics.alarm(
                IllegalStateException("Video EndOfTest event received, but onStart was never invoked")
            )
            return
        }

        report = null
        currentReport.mergeJson(toVideoJson(videoResult), VIDEO_STRING)
        currentReport.addEndDataDefault()
        currentReport.completeReport()
    }

    override fun onTestCancel(videoResult: VideoTestCombinedResult) {
        addDataAndProcess(videoResult)
    }

    override fun onTestComplete(videoResult: VideoTestCombinedResult) {
        // No pending report means onTestStart never ran and shareResult may be uninitialized, so
        // only the alarm path runs.
        if (report == null) {
            addDataAndProcess(videoResult)
            return
        }

        // Share Results
        shareResult.appVersion = appVersionManager.appVersionShort.version
        shareResult.appVersionExtended = appVersionManager.appVersionExtended.version
        shareResult.timestamp = System.currentTimeMillis()
        shareResult.loadTimeMs = videoResult.video?.userResult?.loadTimeMs

        // A missing resolution becomes an empty string. An Unknown rendition is stored as null;
        // any other rendition gets a p after its number, e.g. 1080 gives 1080p.
        val maxResolution = videoResult.video?.userResult?.maxResolution ?: ""
        val rendition = UiRendition.renditionFromString(maxResolution)
        shareResult.maxResolution = if (rendition == UiRendition.Unknown) null else "${rendition.numericRendition}p"
        shareResult.bufferingPct = videoResult.video?.userResult?.stallPercentage
        shareResult.testQuality = videoResult.video?.userResult?.testQuality?.name
        // The analytics flag below is true only when test quality is good, so a missing quality
        // counts as not good; the report is finalized last, after the share result is stored.
        videoResultDao.insert(shareResult)

        // Analytics
        analyticsManager.sendTestCompleteEvent(shareResult, videoResult.video?.userResult?.testQuality == VideoUserResult.TestQuality.good)

        addDataAndProcess(videoResult)
    }

    override fun onTestFail(error: VideoTestError, videoResult: VideoTestCombinedResult) {
        addDataAndProcess(videoResult)
    }

    override fun onTestStart(ispInfo: IspInfo?, wifiSsid: String?): String {
        val ispName = ispInfo?.ispName
        val networkConnectionState = connectivityMonitor.connectionState.currentSync()
        val nwInfo = NetworkTechnology.fromNetwork(networkConnectionState.network)

        val isSpeedTestVpn = reportVpnInfo.isSpeedtestVpn()

        val locationResult = backgroundLocationRefresher.refreshAndUpdateCurrentLocation()

        // The external IP comes from a stored setting and may be null; the internal one is
        // refreshed now.
        val fetchedExternalIp = settingsDb.getSettingString("MyIp", null)
        val fetchedInternalIp = settingsDb.refreshLocalInetAddress()

        val newlyCreatedReport = createVideoTestReport(reportBuilderFactory)
        newlyCreatedReport.startReport(VIDEO_STRING)

        val guid = newlyCreatedReport.guid
        shareResult = Result(guid)

        shareResult.provider = ispName
        shareResult.connType = nwInfo.type
        shareResult.isSpeedtestVpn = isSpeedTestVpn
        // The SSID is kept only on a Wi-Fi network; any other network, or none, records an empty
        // string.
        shareResult.ssid = if (networkConnectionState.network?.isWifi == true) wifiSsid else ""
        shareResult.latitude = locationResult.location?.latitude
        shareResult.longitude = locationResult.location?.longitude
        shareResult.internalIp = fetchedInternalIp
        shareResult.externalIp = fetchedExternalIp

        this.report = newlyCreatedReport

        // The returned guid is the same value that keys both the report and the share result.
        return shareResult.guid
    }

}
