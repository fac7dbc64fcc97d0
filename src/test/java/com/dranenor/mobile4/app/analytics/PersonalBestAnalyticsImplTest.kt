/*
 * Checks PersonalBestAnalyticsImpl over a PersonalBestResultManager whose fixed bests are empty
 * and whose mobile bests hold mobileBest in both positions, with every observe method never
 * emitting. Results carry only guid, connection type and byte rates. RxJava's io scheduler is
 * replaced with trampoline so anything the analytics schedule on io runs on the test thread before
 * the next line, and a recording O2EventLogger collects each event name with its attributes in
 * order.
 */
package com.dranenor.mobile4.app.analytics

import android.app.Application
import com.dranenor.commoncardsframework.adapters.NetworkType
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestTestResults
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.tools.logging.EventLogger
import com.dranenor.tools.logging.O2EventLogger
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.dranenor.speedtestengine.NetworkType as ConnectionType

/**
 * Personal-best analytics as the graph builds them over the personal-best manager: a result is
 * compared only with the bests of its own category (fixed or mobile), a share reports whether it
 * was a best, and a best's impression names its category and what was beaten.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonalBestAnalyticsImplTest {

    /**
     * Name and attributes per event, in the order they were logged.
     */
    private val events = mutableListOf<Pair<String, Map<String, Any?>>>()

    /** Stored as the engine keeps them: download speed in downloadBytesPerSecond, upload speed in uploadBytesPerSecond. */
    private fun result(name: String, type: ConnectionType, download: Long, upload: Long) = SpeedTestResult().apply {
        resultGuid = name
        connectionType = type
        downloadBytesPerSecond = download
        uploadBytesPerSecond = upload
    }

    /**
     * The mobile best to beat: 50_000 bytes per second down, 10_000 up.
     */
    private val mobileBest = result("mobile-best", ConnectionType.Lte, 50_000, 10_000)

    private val bests = object : PersonalBestResultManager {
        override fun initialize() = Unit
        override fun getFixedPersonalBest() = Single.just(PersonalBestTestResults())
        // The same result fills both positions of the mobile bests.
        override fun getMobilePersonalBest() = Single.just(PersonalBestTestResults(mobileBest, mobileBest))
        override fun observeCurrentNetworkPersonalBest(): Observable<PersonalBestTestResults> = Observable.never()
        override fun observeFixedPersonalBest(): Observable<PersonalBestTestResults> = Observable.never()
        override fun observeFixedPersonalBestDownload(): Observable<SpeedTestResult> = Observable.never()
        override fun observeFixedPersonalBestUpload(): Observable<SpeedTestResult> = Observable.never()
        override fun observeMobilePersonalBest(): Observable<PersonalBestTestResults> = Observable.never()
        override fun observeMobilePersonalBestDownload(): Observable<SpeedTestResult> = Observable.never()
        override fun observeMobilePersonalBestUpload(): Observable<SpeedTestResult> = Observable.never()
    }

    @Before
    fun setUp() {
        // Must be set before the analytics are built, so each lookup completes synchronously.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        EventLogger.addEventLogger(object : O2EventLogger {
            override fun getName(): String = "recording"
            override fun setUserId(userId: String?) = Unit
            override fun setAttribute(attrName: String, attrValue: String?) = Unit
            override fun removeAttribute(attrName: String) = Unit
            override fun addEvent(eventName: String, attrs: Map<String, Any?>) {
                events.add(eventName to attrs)
            }
        })
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun aResultIsABestOnlyAgainstItsOwnCategoryAndSharesSaySo() {
        val analytics: PersonalBestAnalytics = PersonalBestAnalyticsImpl(bests)
        // 80_000 down beats the 50_000 best even though 5_000 up is below 10_000, and it counts as
        // a best.
        val fasterOnMobile = result("new", ConnectionType.Lte, 80_000, 5_000)
        // 20_000 down and 5_000 up beat neither mobile figure.
        val slowerOnMobile = result("slow", ConnectionType.Lte, 20_000, 5_000)
        // Despite much higher rates, a Wi-Fi result is measured against the empty fixed bests and
        // is not a best.
        val onWifi = result("wifi", ConnectionType.Wifi, 900_000, 900_000)

        // The cast gives access to isPersonalBest, and Kotlin's smart cast keeps analytics typed
        // as the implementation for the later calls.
        assertTrue((analytics as PersonalBestAnalyticsImpl).isPersonalBest(fasterOnMobile))
        assertFalse(analytics.isPersonalBest(slowerOnMobile))
        assertFalse(analytics.isPersonalBest(onWifi))

        // End-of-test share logs screen "speedtest" with personalBest "true" for the 80_000
        // result; the detail share below logs "speedResultDetails" with "false".
        analytics.sendEotScreenShareResult(fasterOnMobile)
        analytics.sendDetailScreenShareResult(onWifi)
        // WIFI maps to "fixed" and LTE to "mobile"; flags true, true give "uldl", false, true give
        // "ul", and false, false log nothing, so five calls yield four events.
        analytics.sendPersonalBestImpression(true, true, NetworkType.WIFI)
        analytics.sendPersonalBestImpression(false, true, NetworkType.LTE)
        analytics.sendPersonalBestImpression(false, false, NetworkType.LTE)

        assertEquals(
            listOf(
                "shareResult" to mapOf("screen" to "speedtest", "personalBest" to "true"),
                "shareResult" to mapOf("screen" to "speedResultDetails", "personalBest" to "false"),
                "personalBestImpression" to mapOf("connectionType" to "fixed", "measurementType" to "uldl"),
                "personalBestImpression" to mapOf("connectionType" to "mobile", "measurementType" to "ul"),
            ),
            events
        )
    }
}
