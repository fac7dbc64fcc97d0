/*
 * Checks that opening the video screen starts the video test only right after the video tab was
 * picked, at most once per pick, and not while a speed test runs or an error prompt is enqueued.
 * The autoplayer gets a real tab state manager, fake prefs, an error coordinator backed by a flag,
 * a proxy harness that counts startTest calls, and a speed-test handler that hands over its
 * listener. Through that listener the test starts and finishes speed tests itself.
 */
package com.dranenor.speedtest.video

import android.app.Application
import com.dranenor.mobile4.screens.main.VideoPrefsManager
import com.dranenor.mobile4.screens.main.video.VideoPrefs
import com.dranenor.mobile4.screens.main.video.test.UserVideoTestErrorCoordinator
import com.dranenor.speedtest.app.Tab
import com.dranenor.speedtest.app.TabSelectionStateManager
import com.dranenor.speedtestengine.ServerSource
import com.dranenor.speedtestengine.SpeedTestHandler
import com.dranenor.speedtestengine.config.SpeedTestConfig
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The video test autoplays when the video screen opens after the user picked the video tab, once
 * per pick, and not while a speed test runs or an error prompt waits.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoTestAutoplayerTest {

    /**
     * Fake prefs where only the test-started flag keeps state; every other answer is fixed.
     */
    private class Prefs : VideoPrefs {
        var started = false
        override fun wasDialogEnticementShown() = false
        override fun setDialogEnticementShown() = Unit
        override fun wasVideoTabVisited() = false
        override fun setVideoTabVisited() = Unit
        override fun getTabBadgeEnticement() = "WAITING"
        override fun setTabBadgeEnticement(tabBadgeEnticement: String) = Unit
        override fun wasVideoTabTestStarted() = started
        override fun setVideoTabTestStarted() { started = true }
    }

    private val tabs = TabSelectionStateManager()
    private val prefs = Prefs()
    private var errorPromptEnqueued = false
    private var starts = 0
    private lateinit var speedTest: ServerSource

    private val autoplayer = VideoTestAutoplayerImpl(tabs, object : UserVideoTestErrorCoordinator {
        override fun hasErrorPromptEnqueued() = errorPromptEnqueued
    }, VideoPrefsManager(prefs)).apply {
        // Dynamic proxy for the harness: startTest adds one to the count and reports success, and
        // any other method returns null.
        val harness = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VideoTestHarness::class.java)) { _, m, _ ->
            if (m.name == "startTest") { starts++; true } else null
        } as VideoTestHarness
        // Handler subclass built with all-null dependencies that only keeps the listener the
        // autoplayer registers, so the test can call onTestStarted and onTestComplete on it.
        initialize(harness, object : SpeedTestHandler(null, null, null, null, null, null, null, null, null, null, null) {
            override fun addListener(listener: ServerSource) { speedTest = listener }
        })
    }

    private fun pickVideoTabThenOpen() {
        tabs.onTabSelected(Tab.Video)
        autoplayer.onOpenScreen()
        // Runs work posted to the main looper, so a start posted by the autoplayer has happened
        // before the counts are read.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun startsOncePerVideoTabPickUnlessASpeedTestRunsOrAnErrorPromptWaits() {
        pickVideoTabThenOpen()
        // A second open without a new pick must not start again, so starts stays 1 and the prefs
        // record the first start.
        autoplayer.onOpenScreen()
        ShadowLooper.idleMainLooper()
        assertEquals(1, starts)
        assertTrue(prefs.started)

        // While a speed test runs, a pick and open starts nothing; after it completes, an enqueued
        // error prompt still blocks the start, so starts is still 1.
        speedTest.onTestStarted(SpeedTestConfig(null, null))
        pickVideoTabThenOpen()
        speedTest.onTestComplete()
        errorPromptEnqueued = true
        pickVideoTabThenOpen()
        assertEquals(1, starts)

        errorPromptEnqueued = false
        // With the prompt gone, a new pick starts the test again, giving 2.
        pickVideoTabThenOpen()
        assertEquals(2, starts)
    }
}
