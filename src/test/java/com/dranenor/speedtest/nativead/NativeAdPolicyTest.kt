/*
 * Checks NativeAdPolicyImpl once its EventAdapter is registered with a SpeedTestHandler, a FakeAds
 * state and an AppConfigurationHandler. The test calls the adapter's callbacks directly, so the
 * policy's show flag follows phase results, test starts and errors, while the ads state switches
 * isLoadAllowed and notifies policy listeners. Config deliveries replace the ad sources and set a
 * cap that one impression can reach. A second test shows that display size alone can block
 * loading.
 */
package com.dranenor.speedtest.nativead

import android.app.Application
import android.util.DisplayMetrics
import com.dranenor.error.ErrorType
import com.dranenor.error.SpeedTestError
import com.dranenor.speedtest.ads.AdsManager
import com.dranenor.speedtest.ads.FakeAds
import com.dranenor.speedtest.ads.directHandler
import com.dranenor.speedtest.app.AppConfigurationHandler
import com.dranenor.speedtest.app.SessionManager
import com.dranenor.speedtest.utils.Clock
import com.dranenor.speedtestengine.SpeedTestHandler
import com.dranenor.speedtestengine.config.AdConfig
import com.dranenor.speedtestengine.config.SpeedTestConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The end-of-test ad policy as the app graph builds it (NativeAdPolicyImpl + its EventAdapter
 * registered on the engine, the ads state and the config): ads off pauses loading, the upload stage
 * makes a loadable ad visible, a new test hides it and counts, and the config's cap and sources apply.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeAdPolicyTest {

    /**
     * 1080x1920 px at density 3 is 360x640 dp, a size the policy lets load.
     */
    private fun phone() = DisplayMetrics().apply { widthPixels = 1080; heightPixels = 1920; density = 3f }

    @Test
    fun followsEngineAdsStateAndConfigOnceRegistered() {
        val policy = NativeAdPolicyImpl(phone(), SessionManager(Clock.getInstance()))
        var changes = 0
        policy.addListener(object : NativeAdPolicy.Listener {
            override fun onConfigChanged() { changes++ }
            override fun onConfigReset() = Unit
        })
        // Every collaborator is null; the engine is only the object the adapter registers with.
        val engine = SpeedTestHandler(null, null, null, null, null, null, null, null, null, null, null)
        val ads = FakeAds(AdsManager.ADS_STATE_SHOW_ADS)
        val config = AppConfigurationHandler(directHandler)
        val adapter = NativeAdPolicyImpl.EventAdapter(policy)
        adapter.registerForEvents(engine, ads, config)
        assertTrue(engine.hasListener(adapter))

        // Ads are shown and no test has run, so loading is allowed but nothing is visible yet.
        assertTrue(policy.isLoadAllowed)
        assertFalse(policy.shouldShow())
        // Phase 2 leaves the ad hidden; only phase 3 makes it visible.
        adapter.onPhaseResult(2, null)
        assertFalse(policy.shouldShow())
        adapter.onPhaseResult(3, null)
        assertTrue(policy.shouldShow())

        // A new test hides the visible ad and counts it once in failureCount.
        adapter.onTestStarted(SpeedTestConfig.createDefault())
        assertFalse(policy.shouldShow())
        assertEquals(1, policy.failureCount)
        adapter.onPhaseResult(3, null)
        // The cancel error after phase 3 leaves nothing to show.
        adapter.onTestError(SpeedTestError.NONE.toBuilder().setType(ErrorType.TEST_CANCELLED).build())
        assertFalse(policy.shouldShow())

        // Resetting here makes the count cover only the two ads-state changes below.
        changes = 0
        ads.change(AdsManager.ADS_STATE_AD_FREE)
        assertFalse(policy.isLoadAllowed)
        // With ads off, even phase 3 does not make the ad visible.
        adapter.onPhaseResult(3, null)
        assertFalse(policy.shouldShow())
        ads.change(AdsManager.ADS_STATE_SHOW_ADS)
        assertTrue(policy.isLoadAllowed)
        // Each ads-state change notified the listener once, giving 2.
        assertEquals(2, changes)

        // Before any config arrives, the sources are just DFP.
        assertEquals(listOf(NativeAdRequestFactory.DFP), policy.sources)
        config.setRequestIdToHonor(7)
        // Request id 7 matches the honored id, so the sources and the cap of 1 take effect.
        config.onConfiguration(AdConfig(false, listOf("dfp", "other"), 1, null, null, null, null, null, null, null, null, null, null), 7)
        assertEquals(listOf("dfp", "other"), policy.sources)
        // One impression reaches the cap of 1, so loading stops.
        policy.onImpression()
        assertFalse(policy.isLoadAllowed)
        // Delivered under id 6, not the honored 7, and loading stays blocked.
        config.onConfiguration(AdConfig(true, listOf("dfp"), -1, null, null, null, null, null, null, null, null, null, null), 6)
        assertFalse(policy.isLoadAllowed)
        // With id 7 and a cap of -1, loading is allowed again after the impression.
        config.onConfiguration(AdConfig(false, listOf("dfp"), -1, null, null, null, null, null, null, null, null, null, null), 7)
        assertTrue(policy.isLoadAllowed)
    }

    @Test
    fun aSmallScreenNeverLoads() {
        // 300x450 dp is too small to load; the landscape phone below, 640x360 dp, still loads, so
        // orientation alone does not block it.
        val small = DisplayMetrics().apply { widthPixels = 600; heightPixels = 900; density = 2f }
        val policy = NativeAdPolicyImpl(small, SessionManager(Clock.getInstance()))
        assertFalse(policy.isLoadAllowed)
        val landscape = DisplayMetrics().apply { widthPixels = 1920; heightPixels = 1080; density = 3f }
        assertTrue(NativeAdPolicyImpl(landscape, SessionManager(Clock.getInstance())).isLoadAllowed)
    }
}
