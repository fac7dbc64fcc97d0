/*
 * Builds DDPushNotificationManagerImpl from the display layout that DowndetectorModule provides
 * for the Robolectric device, so the screen size qualifier decides the boolean in each emitted
 * DDPushNotificationData. The redirect stream is checked with RxJava's test observer, which
 * records every value from subscription on. A third test creates EotNotificationChannel and reads
 * it back from the system NotificationManager.
 */
package com.dranenor.mobile4.screens.main.notifications

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dranenor.mobile4.app.DowndetectorModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An outage push's redirect to site detail, held until the outage screen has shown it, and the
 * end-of-test notification channel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DDPushNotificationManagerImplTest {

    private val context: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Each test builds its own manager, so no redirect carries over between tests.
     */
    private fun manager() = DDPushNotificationManagerImpl(DowndetectorModule().providesDowndetectorDisplayLayout(context))

    @Test
    fun pushRedirectIsHeldUntilCleared() {
        val manager = manager()
        // Subscribed before any set, so the first value seen is the empty record the stream starts
        // with.
        val seen = manager.observeRedirectPushNotificationData().test()

        manager.setRedirectPushNotificationData("201", "Isle Mobile")
        assertEquals("201", manager.getRedirectSiteId())
        manager.clearRedirectPushNotificationData()

        seen.assertValues(
            DDPushNotificationData("", "", false),
            // On a phone the site detail opens over the list, so back returns to it.
            DDPushNotificationData("201", "Isle Mobile", true),
            DDPushNotificationData("", "", false),
        )
        // Clearing empties the site id as well as the stream.
        assertEquals("", manager.getRedirectSiteId())
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun onATabletTheRedirectHasNoBackStep() {
        val manager = manager()
        manager.setRedirectPushNotificationData("202", "Fibre Link")
        // Subscribed after the set, yet assertValue sees exactly one value, so the stream replays
        // its current record to a late subscriber.
        manager.observeRedirectPushNotificationData().test().assertValue(DDPushNotificationData("202", "Fibre Link", false))
    }

    @Test
    fun endOfTestChannelIsRegisteredUnderItsId() {
        EotNotificationChannel("Test results", context).create()
        val channel = (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .getNotificationChannel(EotNotificationChannel.CHANNEL_ID)
        assertNotNull(channel)
        assertEquals("Test results", channel.name)
    }
}
