/*
 * Drives SessionManager with a hand-set clock and visibility events to pin down where one session
 * ends and the next begins. The manager is wired to an AppVisibilityMonitor so the first visible
 * activity counts as session one. After that, hide and show pairs go straight to
 * onAppVisibleStateChange, with the clock moved forward between them.
 */
package com.dranenor.speedtest.app

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dranenor.app.AppVisibilityMonitor
import com.dranenor.speedtest.utils.Clock
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sessions as the app counts them: a return after more than ten minutes away is a new one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionManagerTest {

    /**
     * Its time moves only when a case assigns to it, so every gap is an exact number of
     * milliseconds.
     */
    private class TestClock : Clock() {
        var time = 1_000_000L
        override fun currentTimeMillis() = time
    }

    @Test
    fun aReturnAfterTenMinutesAwayStartsANewSession() {
        val clock = TestClock()
        val monitor = AppVisibilityMonitor.create()
        monitor.initialize(ApplicationProvider.getApplicationContext())
        val sessions = SessionManager(clock)
        // Once bound to the monitor, the manager sees real activity visibility; later steps bypass
        // the monitor and call the handler directly.
        sessions.initialize(monitor)

        // The app shows at once: the same session.
        Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(1, sessions.sessionCount)

        sessions.onAppVisibleStateChange(false)
        // Exactly 600,000 ms away still counts as the same session.
        clock.time += 10 * 60 * 1000
        sessions.onAppVisibleStateChange(true)
        assertEquals(1, sessions.sessionCount)

        sessions.onAppVisibleStateChange(false)
        // 600,001 ms, one past the limit, raises the count from 1 to 2.
        clock.time += 10 * 60 * 1000 + 1
        sessions.onAppVisibleStateChange(true)
        assertEquals(2, sessions.sessionCount)
    }
}
