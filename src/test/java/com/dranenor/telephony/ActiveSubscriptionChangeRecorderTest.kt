/*
 * Checks that ActiveSubscriptionChangeRecorder turns each ActiveSubscriptionChange into a report
 * event holding the new active data subscription id. Each event also holds the active
 * subscriptions, read through SubscriptionManagerReportFactory at that moment. It also checks that
 * nothing more is recorded after shutdown. The monitor is an object that returns a PublishSubject,
 * so the test emits changes by hand after initialize.
 */
package com.dranenor.telephony

import android.app.Application
import android.telephony.SubscriptionManager
import androidx.test.core.app.ApplicationProvider
import com.dranenor.speedtest.app.telephony.ActiveSubscriptionChange
import com.dranenor.speedtest.app.telephony.ActiveSubscriptionMonitor
import com.dranenor.speedtestengine.reporting.models.telephony.SubscriptionManagerReportFactory
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

/** Active data subscription changes recorded for a report, each with the subscriptions of that moment. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActiveSubscriptionChangeRecorderTest {

    /**
     * A PublishSubject passes each value only to observers subscribed at that moment, so only
     * changes emitted after the recorder subscribes can be recorded.
     */
    private val changes = PublishSubject.create<ActiveSubscriptionChange>()
    private val monitor = object : ActiveSubscriptionMonitor {
        override fun subscriptionChangeObservable(): Observable<ActiveSubscriptionChange> = changes
        override fun initialize() {}
    }

    @Test
    fun recordsEachChangeWithTheActiveSubscriptionsUntilShutDown() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Two subscriptions are set, ids 3 and 5, in slots 0 and 1.
        shadowOf(context.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(3).setSimSlotIndex(0).setCarrierName("Carrier A").buildSubscriptionInfo(),
            SubscriptionInfoBuilder.newBuilder().setId(5).setSimSlotIndex(1).setCarrierName("Carrier B").buildSubscriptionInfo()
        )
        val recorder = ActiveSubscriptionChangeRecorder(monitor, SubscriptionManagerReportFactory(context))

        recorder.initialize()
        // The change makes subscription 5 the active data subscription.
        changes.onNext(ActiveSubscriptionChange(5))

        val reports = recorder.getReports(null)
        assertEquals(1, reports.size)
        val event = JSONObject(reports[0].toJson())
        assertEquals("TelephonyListener.onActiveDataSubscriptionIdChanged", event.getString("type"))
        val data = event.getJSONObject("data")
        assertEquals(5, data.getInt("activeSubscriptionId"))
        val subscriptions = data.getJSONArray("activeSubscriptions")
        assertEquals(2, subscriptions.length())
        // Carrier B is at index 1, following the order in which the shadow was given the
        // subscriptions.
        assertEquals("Carrier B", subscriptions.getJSONObject(1).getString("carrierName"))

        // Only the first shutdown returns true, and a repeated shutdown returns false.
        assertTrue(recorder.shutdown())
        assertFalse(recorder.shutdown())
        changes.onNext(ActiveSubscriptionChange(3))
        // The change emitted after shutdown is not recorded, so the count stays at 1.
        assertEquals(1, recorder.getReports(null).size)
    }
}
