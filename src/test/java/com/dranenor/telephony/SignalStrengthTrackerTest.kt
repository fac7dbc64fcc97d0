/*
 * Checks SignalStrengthTracker under Robolectric with one active SIM, subscription 7, that has its
 * own TelephonyManager, while the default manager answers for the invalid id. The test pushes
 * SignalStrength objects through each manager's shadow and idles the main looper after each push.
 * It expects the tracker to start with an invalid latest signal and to keep the strength each
 * subscription reported. A second startListening must throw IllegalStateException.
 */
package com.dranenor.telephony

import android.app.Application
import android.content.Context
import android.telephony.SignalStrength
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignalStrengthTrackerTest {

    @Test
    fun recordsTheSignalStrengthTheTelephonyManagerReports() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val subscriptionManager = context.getSystemService(SubscriptionManager::class.java)
        shadowOf(subscriptionManager).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(7).setSimSlotIndex(0).buildSubscriptionInfo()
        )
        // Reflection builds a TelephonyManager bound to subscription 7. The shadow then hands it
        // out for that id, so strengths set on it reach only that SIM's listener.
        val simTelephonyManager = ReflectionHelpers.callConstructor(
            TelephonyManager::class.java,
            ReflectionHelpers.ClassParameter.from(Context::class.java, context),
            ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, 7)
        )
        shadowOf(telephonyManager).setTelephonyManagerForSubscriptionId(7, simTelephonyManager)
        // Empty slots give the invalid id, whose manager is the default one.
        shadowOf(telephonyManager).setTelephonyManagerForSubscriptionId(SubscriptionManager.INVALID_SUBSCRIPTION_ID, telephonyManager)
        val tracker = SignalStrengthTracker()

        tracker.startListening(context)
        // Nothing has been reported yet, so right after startListening the latest signal still
        // reads invalid.
        assertFalse(tracker.latestSignal.isValid)

        val strength = ReflectionHelpers.callConstructor(SignalStrength::class.java)
        shadowOf(telephonyManager).setSignalStrength(strength)
        // Idling runs any callbacks posted to the main looper, so the tracker has seen the new
        // strength before the checks.
        ShadowLooper.idleMainLooper()

        assertTrue(tracker.latestSignal.isValid)
        // Id -1 reads back what the default manager reported, and the first element of the
        // returned pair is that same SignalStrength object.
        assertSame(strength, tracker.getSignalStrength(-1).first)

        val simStrength = ReflectionHelpers.callConstructor(SignalStrength::class.java)
        shadowOf(simTelephonyManager).setSignalStrength(simStrength)
        ShadowLooper.idleMainLooper()
        // The SIM's own manager now reports a different object. Id 7 returns it while -1 still
        // returns the earlier one, so the tracker keeps one entry per subscription.
        assertSame(simStrength, tracker.getSignalStrength(7).first)
        assertSame(strength, tracker.getSignalStrength(-1).first)
        // The tracker is already listening, so starting again throws.
        assertThrows(IllegalStateException::class.java) { tracker.startListening(context) }
    }

    @Test
    fun beforeAnyListeningTheLatestSignalIsInvalid() {
        // A tracker that never listened also reports an invalid signal.
        assertFalse(SignalStrengthTracker().latestSignal.isValid)
    }
}
