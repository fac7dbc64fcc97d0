/*
 * Checks how ZDBBEventsImpl gates finished-test reports on the consent stream and on the ads
 * state. Consent comes from a reflective ConsentManager proxy whose only working method returns a
 * BehaviorSubject that the cases push values into. The tracker is a MobileTracker subclass that
 * records each event's value map instead of sending it. Ads is a stub AdsManager that always
 * returns the state it was built with.
 */
package com.dranenor.speedtest.app

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dranenor.speedtest.ads.AdsManager
import com.ziffdavis.zdbbmobiletracker.MobileTracker
import io.reactivex.subjects.BehaviorSubject
import org.apache.http.message.BasicNameValuePair
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.concurrent.Executor

/** A finished test reaches the ZDBB tracker only with ZDBB consent and outside an ad-free account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZDBBEventsTest {

    /**
     * A BehaviorSubject created with no initial value, so reports sent before the first onNext see
     * no consent value at all.
     */
    private val zdbbConsent = BehaviorSubject.create<Boolean>()
    /**
     * Any ConsentManager call other than observeZdbbConsentStatus throws, so a case fails at once
     * if the events code asks for another consent method.
     */
    private val consent = Proxy.newProxyInstance(
        ConsentManager::class.java.classLoader, arrayOf(ConsentManager::class.java)
    ) { _, method, _ ->
        if (method.name == "observeZdbbConsentStatus") zdbbConsent else throw UnsupportedOperationException(method.name)
    } as ConsentManager

    private val sent = mutableListOf<Map<String, String>>()
    /**
     * The executor runs each task on the calling thread, which keeps the tracker synchronous with
     * the assertions.
     */
    private val tracker = object : MobileTracker(
        ApplicationProvider.getApplicationContext(), Executor { it.run() }, null, "signal", false
    ) {
        override fun trackEvent(eventName: String, values: Map<String, String>) {
            // Only the values map is kept; the event name is never checked.
            sent += values
        }
    }

    private fun ads(state: Int) = object : AdsManager {
        override fun initialize() = Unit
        override fun addListener(listener: AdsManager.AdsManagerListener) = Unit
        override fun removeListener(listener: AdsManager.AdsManagerListener) = false
        override fun getAdsState() = state
    }

    /**
     * Name-value pairs that should reach the tracker as one string map with the same keys and
     * values.
     */
    private val report = listOf(BasicNameValuePair("download", "91000"), BasicNameValuePair("ping", "12"))

    @Test
    fun aFinishedTestIsSentOnlyWhileConsentIsGiven() {
        val events = ZDBBEventsImpl(tracker, ads(AdsManager.ADS_STATE_UNSUPPORTED), consent)
        events.initialize()

        events.speedTestsComplete(report)
        zdbbConsent.onNext(true)
        events.speedTestsComplete(report)
        zdbbConsent.onNext(false)
        events.speedTestsComplete(report)

        // Of the three reports, only the middle one arrives, the one sent while consent was true;
        // nothing is recorded before the first consent value or after consent turns false.
        assertEquals(listOf(mapOf("download" to "91000", "ping" to "12")), sent)
    }

    @Test
    fun anAdFreeAccountIsNotTracked() {
        val events = ZDBBEventsImpl(tracker, ads(AdsManager.ADS_STATE_AD_FREE), consent)
        events.initialize()
        zdbbConsent.onNext(true)

        events.speedTestsComplete(report)

        // Consent is true, yet the ad-free state alone keeps the report from reaching the tracker.
        assertEquals(emptyList<Map<String, String>>(), sent)
    }
}
