/*
 * Checks that AmazonAdsManager enables its banner and EOT bid configs only while the FakeAds state
 * is ADS_STATE_SHOW_ADS and the configuration lists "amzn" as a banner bidder. It also checks that
 * a disabled AdBidRequestFactoryAmazon still answers. Each test builds an AppConfigurationHandler
 * on directHandler, so posted work runs inline, and calls observeDependencies. It then drives
 * FakeAds.change, which sets the state and notifies every registered listener, and reads the
 * providers right after. The bid test subscribes with an RxJava TestObserver and idles the
 * Robolectric main looper before reading the single response.
 */
package com.dranenor.speedtest.ads

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dranenor.framework.IHandler
import com.dranenor.rx.TimerOnHandler
import com.dranenor.speedtest.ads.dfp.adloader.AdBidRequestFactory
import com.dranenor.speedtest.ads.dfp.adloader.AdBidRequestFactoryAmazon
import com.dranenor.speedtest.app.AppConfigurationHandler
import com.dranenor.speedtest.app.ConsentManager
import com.dranenor.speedtestengine.config.AdConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** Amazon header bidding follows the ads state and the config's bidders; with ads off it stays off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AmazonAdsTest {

    /**
     * Builds a configuration holder whose banner bidders are just the given name and whose EOT
     * bidders are empty. The request id passed with the config and the id set to honor are both 1.
     */
    private fun configWithBannerBidder(bidder: String): AppConfigurationHandler {
        val handler = AppConfigurationHandler(directHandler)
        handler.setRequestIdToHonor(1)
        handler.onConfiguration(AdConfig().apply {
            setBannerBidders(listOf(bidder))
            setEotBidders(emptyList())
        }, 1)
        return handler
    }

    @Test
    fun amazonSlotsAreEnabledOnlyWhileAdsAreShownAndTheConfigNamesAmazon() {
        val ads = FakeAds(AdsManager.ADS_STATE_UNSUPPORTED)
        val config = configWithBannerBidder("amzn")
        val amazon = AmazonAdsManager(ApplicationProvider.getApplicationContext(), ads, config)
        // Called before any state change. After each FakeAds.change, the assertions expect the
        // providers to reflect the new state straight away.
        amazon.observeDependencies()
        assertFalse("ads off as built", amazon.bannerAdConfigProvider.get().isEnabled)

        ads.change(AdsManager.ADS_STATE_SHOW_ADS)
        assertTrue(amazon.bannerAdConfigProvider.get().isEnabled)

        ads.change(AdsManager.ADS_STATE_AD_FREE)
        assertFalse("ad-free account", amazon.bannerAdConfigProvider.get().isEnabled)
        assertFalse(amazon.eotAdConfigProvider.get().isEnabled)

        // Delivers the same ad config again while the account is ad-free. The banner slot must
        // stay off, so a config update alone does not turn it back on.
        config.onConfiguration(config.adConfig, 1)
        assertFalse("a new config for an ad-free account", amazon.bannerAdConfigProvider.get().isEnabled)
    }

    @Test
    fun aConfigWithoutAmazonKeepsItOffEvenWithAdsShown() {
        val ads = FakeAds(AdsManager.ADS_STATE_SHOW_ADS)
        val amazon = AmazonAdsManager(ApplicationProvider.getApplicationContext(), ads, configWithBannerBidder("prebid"))
        amazon.observeDependencies()

        assertFalse(amazon.bannerAdConfigProvider.get().isEnabled)
        assertFalse(amazon.eotAdConfigProvider.get().isEnabled)
    }

    @Test
    fun aDisabledSlotAnswersWithNoBids() {
        // Its post drops the runnable, and postDelayed reports success without running it. No
        // timer built on it ever fires, so the response cannot come from the timeout.
        val neverFires = object : IHandler {
            override fun post(r: Runnable) = Unit
            override fun postDelayed(r: Runnable, delayMillis: Long) = true
            override fun removeCallbacks(r: Runnable) = Unit
        }
        // Every call on this ConsentManager throws, naming the method. The expected single value
        // therefore only arrives if the disabled path never consults consent.
        val consent = Proxy.newProxyInstance(ConsentManager::class.java.classLoader, arrayOf(ConsentManager::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as ConsentManager
        // The default banner config is used unchanged, which is the disabled slot this test relies
        // on.
        val factory = AdBidRequestFactoryAmazon(TimerOnHandler(neverFires),
            { AdBidRequestFactoryAmazon.createDefaultBannerConfig() }, consent)

        val bids = factory.requestBids(null, 1_000).test()
        shadowOf(Looper.getMainLooper()).idle()

        bids.assertValueCount(1)
        val response: AdBidRequestFactory.BidResponse = bids.values()[0]
        // No targeting, no network extras and, below, no custom events: a response that adds
        // nothing to the ad request.
        assertTrue(response.customTargetingParams().isEmpty && response.adMobNetworkExtrasBundle().isEmpty)
        assertEquals(0, response.customEvents().size)
    }
}
