/*
 * Drives the video report builder through a start, two cancels and a late completion, and checks
 * what it does with the one report it gets. RecordedReport logs each report call as a string, and
 * the factory hands out that same report for any kind. The other dependencies are stubs: a proxy
 * for interfaces the test does not use, a connectivity monitor with an empty state, a fixed
 * location refresher and an analytics proxy that logs method names. The expected log is a start,
 * one merge under the video path, the end data and one send, with no analytics call.
 */
package com.dranenor.speedtest.video

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dranenor.speedtest.app.AppVersionManager
import com.dranenor.speedtest.app.net.ConnectionState
import com.dranenor.speedtest.app.net.ConnectivityMonitor
import com.dranenor.speedtestengine.CurrentLocationManager
import com.dranenor.speedtestengine.EnvironmentReport
import com.dranenor.speedtestengine.SettingsDbShim
import com.dranenor.speedtestengine.StaticSettingsDb
import com.dranenor.speedtestengine.reporting.ReportBuilder
import com.dranenor.speedtestengine.reporting.ReportBuilderFactory
import com.obrazo.sdk.speedtestvideo.VideoTestCombinedResult
import com.obrazo.sdk.speedtestvideo.VideoTestData
import com.obrazo.sdk.speedtestvideo.VideoTestResult
import com.obrazo.sdk.speedtestvideo.VideoTestState
import com.obrazo.sdk.speedtestvideo.config.AssetUrl
import io.reactivex.Observable
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The video test's report: opened when a test starts, sent with the test's video section when it ends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoTestReportBuilderTest {

    /** The report of one test; records what the report builder does with it. */
    private class RecordedReport : ReportBuilder(null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, "video-guid", null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, false, null, null) {
        /**
         * Each entry is the call name; a merge entry is the path joined with slashes, then a
         * space, then the JSON text.
         */
        val calls = mutableListOf<String>()
        override fun startReport(reason: String) { calls += "start $reason" }
        override fun mergeJson(json: JSONObject, vararg path: String) { calls += path.joinToString("/") + " " + json }
        override fun addEndDataDefault() { calls += "end" }
        override fun completeReport() { calls += "send" }
    }

    /**
     * Proxy for an interface the test does not exercise: methods returning a primitive boolean
     * answer false, and all others return null.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        if (m.returnType == Boolean::class.javaPrimitiveType) false else null
    } as T

    @Test
    fun aCancelledTestSendsItsReportWithTheVideoSectionOnce() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        StaticSettingsDb.setContext(app)
        val report = RecordedReport()
        val factory = object : ReportBuilderFactory(null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null) {
            // Returns the same recorded report whatever kind and options are asked for.
            override fun createReportBuilderBase(kind: Int, reportOptions: EnvironmentReport.ReportOptions?): ReportBuilder = report
        }
        val connectivity = object : ConnectivityMonitor {
            override fun getConnectionState(): Observable<ConnectionState> = Observable.just(ConnectionState.empty())
            override fun initialize() = Unit
        }
        val analytics = mutableListOf<String>()
        val builder = VideoTestReportBuilder(factory, unused(), connectivity,
            CurrentLocationManager.BackgroundLocationRefresher { CurrentLocationManager.LocationResult2(null, null) },
            SettingsDbShim(), Proxy.newProxyInstance(VideoAnalyticsManager::class.java.classLoader,
                arrayOf(VideoAnalyticsManager::class.java)) { _, m, _ -> analytics += m.name; null } as VideoAnalyticsManager,
            unused(), AppVersionManager(app))
        // An asset with colo lhr and a time to first frame of 850 ms; the merged JSON must carry
        // these as playlist.colo lhr and userResult.loadTimeMs 850.
        val data = VideoTestData(AssetUrl("a", "A", "http://127.0.0.1:8080/video/a/master.m3u8"), colo = "lhr",
            timeToFirstFrameMs = 850L)
        // The result is still in the TESTING state at 720p; for this result the test expects
        // testQuality bad in the report.
        val result = VideoTestCombinedResult(VideoTestResult(VideoTestState.TESTING, "720p", 12.5f, data))

        // The start returns the report's guid, which is the value passed into RecordedReport's
        // constructor.
        assertEquals("video-guid", builder.onTestStart(null, null))
        // Two cancels and then a completion must still send only one report: four recorded calls
        // in all.
        builder.onTestCancel(result)
        builder.onTestCancel(result)
        // a completion after the cancel is not taken as a completed test
        builder.onTestComplete(result)
        assertEquals(emptyList<String>(), analytics)

        assertEquals(4, report.calls.size)
        assertEquals("start video", report.calls[0])
        // The merge entry begins with the path video and a space; stripping that prefix leaves the
        // JSON text.
        val video = JSONObject(report.calls[1].removePrefix("video "))
        assertEquals(850, video.getJSONObject("userResult").getInt("loadTimeMs"))
        assertEquals("720p", video.getJSONObject("userResult").getString("maxResolution"))
        assertEquals("bad", video.getJSONObject("userResult").getString("testQuality"))
        assertEquals("lhr", video.getJSONObject("playlist").getString("colo"))
        assertEquals(listOf("end", "send"), report.calls.subList(2, 4))
    }
}
