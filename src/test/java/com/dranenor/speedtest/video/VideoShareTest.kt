/*
 * Runs VideoResultShareIntentManagerImpl against an in-memory ResultDatabase holding one result, a
 * StandInServer whose reports.jsonl file holds the reports it has received, and a proxy
 * ShareResultsIntentFactory that logs each guid and returns a send intent carrying it.
 * settledState follows observeVideoResultShareState until the guid leaves INTENT_CREATING. The
 * first test checks the uploaded report fields and the repeat share. The second checks the failure
 * paths for a bad endpoint and an unknown guid.
 */
package com.dranenor.speedtest.video

import android.app.Application
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.dranenor.mobile4.app.data.accounts.results.share.ShareResultsIntentFactory
import com.dranenor.speedtest.app.AppVersionManager
import com.dranenor.speedtest.app.BuildInfoManager
import com.dranenor.speedtest.app.permissions.PermissionsChecker
import com.dranenor.speedtest.video.litereport.VideoTestLiteReportBuilder
import com.dranenor.speedtest.video.litereport.VideoTestLiteReportUploader
import com.dranenor.speedtestengine.DeviceIdManager
import com.dranenor.speedtestengine.PartialFailedConfig
import com.dranenor.speedtestengine.SettingsDbShim
import com.dranenor.speedtestengine.StandInServer
import com.dranenor.speedtestengine.StaticSettingsDb
import com.dranenor.speedtestengine.reporting.AutomationUsageManager
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource
import com.dranenor.speedtestengine.reporting.models.DeviceReport
import com.dranenor.speedtestengine.reporting.models.LocaleReport
import com.dranenor.speedtestengine.reporting.models.StorageReport2
import com.dranenor.speedtestengine.videostore.Result
import com.dranenor.speedtestengine.videostore.ResultDatabase
import io.reactivex.Single
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Sharing a stored video result as the app graph builds it (VideoResultShareIntentManagerImpl with
 * the lite report builder and uploader): the first share uploads a lite report of the result to the
 * report endpoint, marks the result shareable and then makes the share intent; a failed upload ends
 * in INTENT_FAILED and leaves the result unshared; a shareable result goes straight to the intent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoShareTest {

    /**
     * The application context is shared by the settings, the database and the device report.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The lite report uploader runs on this executor, and tearDown shuts it down.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private lateinit var server: StandInServer
    private lateinit var db: ResultDatabase
    /**
     * Guids passed to the intent factory, one entry per intent made.
     */
    private val intentsMade = mutableListOf<String>()

    @Before
    fun setUp() {
        // StaticSettingsDb needs a context before any report is built.
        StaticSettingsDb.setContext(app)
        server = StandInServer.start()
        // Main-thread queries let the test call the dao's blocking methods directly.
        db = Room.inMemoryDatabaseBuilder(app, ResultDatabase::class.java).allowMainThreadQueries().build()
        // The stored provider, externalIp, testQuality and maxResolution come back as fields of
        // the uploaded report.
        db.resultDao().insert(Result("video-1", timestamp = 1_700_000_000_000, provider = "Example ISP", connType = 1,
            maxResolution = "1080p", bufferingPct = 2.5f, loadTimeMs = 420, testQuality = "good", externalIp = "192.0.2.10"))
    }

    @After
    fun tearDown() {
        server.close()
        db.close()
        executor.shutdown()
    }

    private fun deviceReports(): DeviceReport.Factory {
        // Answers true to every boolean method and null to the rest, so every permission check
        // passes.
        val permissions = Proxy.newProxyInstance(PermissionsChecker::class.java.classLoader, arrayOf(PermissionsChecker::class.java)) { _, m, _ ->
            if (m.returnType == Boolean::class.javaPrimitiveType) true else null
        } as PermissionsChecker
        // The device id is fixed as "android-id-1"; DeviceIdManager is made through its declared
        // no-argument constructor, made accessible by reflection.
        return DeviceReport.createFactory(app, permissions, { "android-id-1" },
            app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager, StorageReport2.StorageReportCollector(app),
            { false }, LegacyDeviceIdDataSource(app), BuildInfoManager(), DeviceIdManager::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance(), LocaleReport.factory(app),
            AutomationUsageManager(SettingsDbShim()))
    }

    private fun manager(reportUrl: String): VideoResultShareIntentManager {
        // Any method other than the email-share one throws, so an unexpected intent request fails
        // the test.
        val intents = Proxy.newProxyInstance(ShareResultsIntentFactory::class.java.classLoader, arrayOf(ShareResultsIntentFactory::class.java)) { _, m, args ->
            if (m.name != "constructIntentToShareSingleVideoResultByEmail") throw UnsupportedOperationException(m.name)
            intentsMade += args[0] as String
            // The returned intent carries the guid as an extra, which the first test reads back.
            Single.just(Intent(Intent.ACTION_SEND).putExtra("guid", args[0] as String))
        } as ShareResultsIntentFactory
        // The defaults get a new URL, so the uploader posts to the test server.
        val config = PartialFailedConfig.getDefaults().apply { setUrl(reportUrl) }
        return VideoResultShareIntentManagerImpl(db.resultDao(), intents,
            VideoTestLiteReportBuilder(AppVersionManager(app), deviceReports()),
            VideoTestLiteReportUploader(VideoTestLiteReportUploader.BatchReportProcessorFactory(config, OkHttpClient()), executor))
    }

    /**
     * A guid not yet in the map is treated as still creating, so only a settled state is returned;
     * after 30 seconds blockingFirst throws instead of waiting.
     */
    private fun settledState(manager: VideoResultShareIntentManager, guid: String): VideoShareResult =
        manager.observeVideoResultShareState()
            .map { it.shareState[guid] ?: VideoShareResult(ShareIntentState.INTENT_CREATING) }
            .filter { it.intentState != ShareIntentState.INTENT_CREATING }
            .timeout(30, TimeUnit.SECONDS)
            .blockingFirst()

    @Test
    fun firstShareUploadsTheLiteReportThenMakesTheIntent() {
        val manager = manager(server.url("/reports"))
        manager.shareVideoResult("video-1")

        val state = settledState(manager, "video-1")
        // The upload succeeded, so the intent was made.
        assertEquals(ShareIntentState.INTENT_CREATED, state.intentState)
        assertEquals("video-1", state.intent!!.getStringExtra("guid"))
        // A successful upload marks the result shareable in the database.
        assertTrue(db.resultDao().isSharable("video-1").blockingGet())

        val lines = server.stateFile("reports.jsonl").readLines()
        // Exactly one report reached the server.
        assertEquals(1, lines.size)
        // Each line is one JSON body whose report object holds the config, video and device
        // sections.
        val report = JSONObject(lines[0]).getJSONObject("report")
        assertEquals("video-1", report.getString("guid"))
        assertEquals("video", report.getJSONObject("config").getString("initiation"))
        // The stored externalIp is sent in the config section.
        assertEquals("192.0.2.10", report.getJSONObject("config").getString("externalIp"))
        val user = report.getJSONObject("video").getJSONObject("userResultShare")
        assertEquals("good", user.getString("testQuality"))
        assertEquals("1080p", user.getString("maxResolution"))
        // The stored provider is sent as displayProvider.
        assertEquals("Example ISP", user.getString("displayProvider"))
        assertEquals("android", report.getJSONObject("device").getString("platform"))

        // Now shareable: a second share makes the intent without another upload.
        manager.shareFlowComplete("video-1")
        // shareFlowComplete runs before the second share.
        manager.shareVideoResult("video-1")
        assertEquals(ShareIntentState.INTENT_CREATED, settledState(manager, "video-1").intentState)
        assertEquals(1, server.stateFile("reports.jsonl").readLines().size)
        // One intent was made for each share.
        assertEquals(listOf("video-1", "video-1"), intentsMade)
    }

    @Test
    fun aFailedUploadOrAnUnknownResultEndsInFailure() {
        val manager = manager(server.url("/no-such-endpoint"))
        // The endpoint does not exist on the server, so the upload fails.
        manager.shareVideoResult("video-1")
        val state = settledState(manager, "video-1")
        assertEquals(ShareIntentState.INTENT_FAILED, state.intentState)
        // A failed share carries no intent.
        assertNull(state.intent)
        // The result stays unshareable after the failed upload.
        assertFalse(db.resultDao().isSharable("video-1").blockingGet())

        manager.shareVideoResult("missing")
        // A guid with no stored result also ends in INTENT_FAILED.
        assertEquals(ShareIntentState.INTENT_FAILED, settledState(manager, "missing").intentState)
        // Neither failure reached the intent factory.
        assertTrue(intentsMade.isEmpty())
    }
}
