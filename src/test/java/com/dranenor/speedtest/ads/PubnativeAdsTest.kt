/*
 * Checks that PubnativeAdsManager initializes HyBid and enables its bid configs only with ads
 * shown and "hybid" among the banner bidders. It also checks that the configured cap reaches each
 * config as maxPnBid, with null becoming Int.MAX_VALUE. Counting records each
 * initializePubnativeLibrary call before running the real one. The bid test drives
 * AdBidRequestFactoryPubnative with an enabled banner config and a real AdManagerAdView, then
 * polls the main looper until the single empty response arrives.
 */
package com.dranenor.speedtest.ads

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dranenor.framework.IHandler
import com.dranenor.rx.TimerOnHandler
import com.dranenor.speedtest.ads.dfp.adloader.AdBidRequestFactoryPubnative
import com.dranenor.speedtest.app.AppConfigurationHandler
import com.dranenor.speedtestengine.config.AdConfig
import net.pubnative.lite.sdk.HyBid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** HyBid bidding follows the ads state, the "hybid" bidder and the configured bid cap; bids get no fill. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PubnativeAdsTest {

    private class Counting(ads: AdsManager, config: AppConfigurationHandler) :
        PubnativeAdsManager(ApplicationProvider.getApplicationContext(), ads, config) {
        var initializations = 0
        override fun initializePubnativeLibrary() {
            initializations++
            super.initializePubnativeLibrary()
        }
    }

    /**
     * The cap is a nullable Long passed as given. The EOT bidders stay empty in every test.
     */
    private fun config(bidders: List<String>, maxBid: Long?): AppConfigurationHandler {
        val handler = AppConfigurationHandler(directHandler)
        handler.setRequestIdToHonor(1)
        handler.onConfiguration(AdConfig().apply {
            setBannerBidders(bidders)
            setEotBidders(emptyList())
            setPubnativeMaxAdBid(maxBid)
        }, 1)
        return handler
    }

    @Test
    fun hyBidStartsOnlyWithAdsShownAndCarriesTheConfiguredBidCap() {
        val ads = FakeAds(AdsManager.ADS_STATE_UNSUPPORTED)
        val pubnative = Counting(ads, config(listOf("hybid"), 3))
        pubnative.observeDependencies()
        assertEquals("ads off as built", 0, pubnative.initializations)
        assertFalse(pubnative.bannerAdConfigProvider.get().isEnabled)
        // The cap of 3 is already on the banner config while it is disabled, so it does not wait
        // for initialization.
        assertEquals(3, pubnative.bannerAdConfigProvider.get().maxPnBid)

        ads.change(AdsManager.ADS_STATE_SHOW_ADS)
        assertEquals(1, pubnative.initializations)
        assertTrue(HyBid.isInitialized())
        assertTrue(pubnative.bannerAdConfigProvider.get().isEnabled)
    }

    @Test
    fun withoutACapTheBidIsUncappedAndWithoutHybidNothingStarts() {
        // Ads are shown from the start, but the only bidder is amzn and the cap is null.
        val pubnative = Counting(FakeAds(AdsManager.ADS_STATE_SHOW_ADS), config(listOf("amzn"), null))
        pubnative.observeDependencies()

        assertEquals(0, pubnative.initializations)
        assertFalse(pubnative.eotAdConfigProvider.get().isEnabled)
        // With no cap the EOT config carries Int.MAX_VALUE, the largest int.
        assertEquals(Int.MAX_VALUE, pubnative.eotAdConfigProvider.get().maxPnBid)
    }

    @Test
    fun anUnfilledBidRequestAnswersNoBids() {
        val neverFires = object : IHandler {
            override fun post(r: Runnable) = Unit
            override fun postDelayed(r: Runnable, delayMillis: Long) = true
            override fun removeCallbacks(r: Runnable) = Unit
        }
        val factory = AdBidRequestFactoryPubnative(TimerOnHandler(neverFires),
            { AdBidRequestFactoryPubnative.createDefaultBannerConfig().setEnabled(true) })

        val bids = factory.requestBids(com.google.android.gms.ads.admanager.AdManagerAdView(
            ApplicationProvider.getApplicationContext()), 1_000).test()
        // Allows up to five seconds of wall time. Each pass idles the main looper and sleeps 5 ms,
        // stopping at the first value, so work that completes later and posts back still reaches
        // the observer.
        val deadline = System.currentTimeMillis() + 5_000
        while (bids.valueCount() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }

        bids.assertValueCount(1)
        assertTrue(bids.values()[0].customTargetingParams().isEmpty)
    }
}
