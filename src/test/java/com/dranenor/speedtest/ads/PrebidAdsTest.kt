/*
 * Checks that PrebidAdsManager initializes the Prebid SDK and enables its bid configs only once
 * ads are shown and a bidder list names "prebidServer". It also checks that
 * AdBidRequestFactoryPrebid answers with one empty response whether its config is disabled or
 * enabled but unfilled. CountingPrebid counts each initializePrebidSdk call and still runs the
 * real one, so the test can check both the count and PrebidMobile.isSdkInitialized. Configs are
 * built on directHandler with matching request ids, and state changes go through FakeAds.change.
 */
package com.dranenor.speedtest.ads

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dranenor.framework.IHandler
import com.dranenor.rx.TimerOnHandler
import com.dranenor.speedtest.ads.dfp.adloader.AdBidRequestFactoryPrebid
import com.dranenor.speedtest.app.AppConfigurationHandler
import com.dranenor.speedtestengine.config.AdConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.prebid.mobile.PrebidMobile
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Prebid header bidding starts only with ads shown and "prebidServer" in the config; bids get no fill. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrebidAdsTest {

    private class CountingPrebid(ads: AdsManager, config: AppConfigurationHandler) :
        PrebidAdsManager(ApplicationProvider.getApplicationContext(), ads, config) {
        /**
         * A count rather than a flag, so a second initialization would show up as 2.
         */
        var initializations = 0
        override fun initializePrebidSdk() {
            initializations++
            super.initializePrebidSdk()
        }
    }

    private fun configWithBidders(banner: List<String>, eot: List<String>): AppConfigurationHandler {
        val handler = AppConfigurationHandler(directHandler)
        handler.setRequestIdToHonor(1)
        handler.onConfiguration(AdConfig().apply {
            setBannerBidders(banner)
            setEotBidders(eot)
        }, 1)
        return handler
    }

    @Test
    fun prebidStartsOnceAdsAreShownAndTheConfigNamesPrebidServer() {
        val ads = FakeAds(AdsManager.ADS_STATE_UNSUPPORTED)
        val prebid = CountingPrebid(ads, configWithBidders(listOf("prebidServer"), emptyList()))
        prebid.observeDependencies()
        assertEquals("ads off as built", 0, prebid.initializations)
        assertFalse(prebid.bannerPrebidConfigProvider.get().isEnabled)

        ads.change(AdsManager.ADS_STATE_SHOW_ADS)
        // Exactly one initialization on the switch to shown ads. It was 0 before, because the
        // state was unsupported when observeDependencies ran.
        assertEquals(1, prebid.initializations)
        assertTrue(PrebidMobile.isSdkInitialized())
        assertTrue(prebid.bannerPrebidConfigProvider.get().isEnabled)
        // The EOT provider is expected on too, although only the banner list names prebidServer
        // and the EOT list is empty.
        assertTrue(prebid.eotPrebidConfigProvider.get().isEnabled)

        ads.change(AdsManager.ADS_STATE_AD_FREE)
        // Moving to ad-free turns both providers off. The initialization count is not rechecked
        // here.
        assertFalse("ad-free account", prebid.bannerPrebidConfigProvider.get().isEnabled)
        assertFalse(prebid.eotPrebidConfigProvider.get().isEnabled)
    }

    @Test
    fun aConfigWithoutPrebidServerKeepsItOffEvenWithAdsShown() {
        val ads = FakeAds(AdsManager.ADS_STATE_SHOW_ADS)
        // Both lists name only amzn, so even with ads shown from the start the SDK is never
        // initialized.
        val prebid = CountingPrebid(ads, configWithBidders(listOf("amzn"), listOf("amzn")))
        prebid.observeDependencies()

        assertEquals(0, prebid.initializations)
        assertFalse(prebid.bannerPrebidConfigProvider.get().isEnabled)
        assertFalse(prebid.eotPrebidConfigProvider.get().isEnabled)
    }

    @Test
    fun disabledAndUnfilledBidRequestsBothAnswerNoBids() {
        val neverFires = object : IHandler {
            override fun post(r: Runnable) = Unit
            override fun postDelayed(r: Runnable, delayMillis: Long) = true
            override fun removeCallbacks(r: Runnable) = Unit
        }
        val disabled = AdBidRequestFactoryPrebid(TimerOnHandler(neverFires),
            { AdBidRequestFactoryPrebid.createDefaultBannerConfig() })
        // The default EOT config switched on. With no ad view and a timer that never fires, its
        // single answer comes from a request with no fill.
        val enabled = AdBidRequestFactoryPrebid(TimerOnHandler(neverFires),
            { AdBidRequestFactoryPrebid.createDefaultEotConfig().setEnabled(true) })

        val disabledBids = disabled.requestBids(null, 1_000).test()
        val enabledBids = enabled.requestBids(null, 1_000).test()
        // Idling the paused main looper runs anything the factories posted there before either
        // observer is checked.
        shadowOf(Looper.getMainLooper()).idle()

        for (bids in listOf(disabledBids, enabledBids)) {
            bids.assertValueCount(1)
            assertTrue(bids.values()[0].customTargetingParams().isEmpty)
        }
    }
}
