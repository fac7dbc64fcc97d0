/*
 * Tracks whether HyBid bidding may run by combining the ads state from AdsManager with the ad
 * configuration from ConfigurationHandler. It publishes the resulting banner and eot
 * PubnativeAdConfig values through providers. observeDependencies must be called to register with
 * both sources and seed the state. After that, each ads-state change or configuration event
 * recomputes the flags, initializes the HyBid SDK once both flags are true, and replaces the two
 * configs. Consumers hold the providers rather than the configs, so they read whichever config was
 * assigned last.
 */
package com.dranenor.speedtest.ads

import android.app.Application
import com.dranenor.framework.EventListener
import com.dranenor.framework.O2Provider
import com.dranenor.framework.OpenForTesting
import com.dranenor.framework.VisibleForTesting
import com.dranenor.speedtest.ads.dfp.adloader.AdBidRequestFactoryPubnative.Companion.createDefaultBannerConfig
import com.dranenor.speedtest.ads.dfp.adloader.AdBidRequestFactoryPubnative.Companion.createDefaultEotConfig
import com.dranenor.speedtest.ads.dfp.adloader.AdBidRequestFactoryPubnative.PubnativeAdConfig
import com.dranenor.speedtestengine.config.AdConfig
import com.dranenor.speedtestengine.config.ConfigurationHandler
import net.pubnative.lite.sdk.HyBid

@OpenForTesting
open class PubnativeAdsManager(
        private val application: Application,
        private val adsManager: AdsManager,
        private val configurationHandler: ConfigurationHandler
) : AdsManager.AdsManagerListener, EventListener<ConfigurationHandler> {

    private var isAdsEnabled = false
    private var isPubnativeAdsEnabledByConfig = false
    private var bannerAdConfig: PubnativeAdConfig = createDefaultBannerConfig()
    private var eotAdConfig: PubnativeAdConfig = createDefaultEotConfig()
    /**
     * The lambda reads the field when it is invoked, so the reassignments below reach holders of
     * the provider without handing them a new object.
     */
    private val bannerConfigProvider = O2Provider { bannerAdConfig }
    private val eotConfigProvider = O2Provider { eotAdConfig }

    private fun createBannerConfig(adConfig: AdConfig): PubnativeAdConfig {
        val baseConfig = createDefaultBannerConfig()
        // The config is enabled only when ads are on and this slot's own bidder list names hybid.
        // The cap comes from pubnativeMaxAdBid truncated to Int and replaces the Int.MAX_VALUE
        // default.
        return baseConfig.setEnabled(isAdsEnabled && isBannerBiddingEnabled(adConfig)).setMaxPnBid(
                adConfig.pubnativeMaxAdBid.toInt()
        )
    }

    private fun createEotConfig(adConfig: AdConfig): PubnativeAdConfig {
        val baseConfig = createDefaultEotConfig()
        return baseConfig.setEnabled(isAdsEnabled && isEotBiddingEnabled(adConfig)).setMaxPnBid(
                adConfig.pubnativeMaxAdBid.toInt()
        )
    }

    private fun ensurePubnativeInitializedIfAppropriate() {
        if (!isPubnativeAdsEnabled) {
            return
        }
        initializePubnativeLibrary()
    }

    private fun isPubnativeEnabledByConfig(adConfig: AdConfig): Boolean {
        return adConfig.hasBidder("hybid")
    }

    @VisibleForTesting
    open fun initializePubnativeLibrary() {
        // The isInitialized guard makes repeated calls from either listener do nothing after the
        // first successful initialization.
        if (!HyBid.isInitialized()) {
            HyBid.initialize("YOUR_HYBID_APP_TOKEN", application)
            HyBid.setTestMode(false)
            HyBid.setLocationUpdatesEnabled(false)
        }
    }

    fun observeDependencies() {
        adsManager.addListener(this)
        configurationHandler.addAdConfigurationListener(this)
        // onEvent runs first, while isAdsEnabled is still false, so both configs start disabled.
        // onAdsStateChange then reads the real ads state and enables them if allowed.
        onEvent(configurationHandler)
        onAdsStateChange()
    }

    override fun onAdsStateChange() {
        isAdsEnabled = AdsManager.Utils.isAdsEnabled(adsManager.adsState)
        ensurePubnativeInitializedIfAppropriate()
        // Unlike onEvent, this enables each slot from the general hybid bidder check, not from the
        // slot's own bidder list, and it keeps the existing zone and cap.
        bannerAdConfig = bannerAdConfig.setEnabled(isPubnativeAdsEnabled)
        eotAdConfig = eotAdConfig.setEnabled(isPubnativeAdsEnabled)
    }

    override fun onEvent(source: ConfigurationHandler?) {
        // A null handler or a null ad config leaves all state unchanged.
        val adConfig = source?.adConfig ?: return
        updateEnabledStateFromConfig(adConfig)
        ensurePubnativeInitializedIfAppropriate()
        bannerAdConfig = createBannerConfig(adConfig)
        eotAdConfig = createEotConfig(adConfig)
    }

    private fun isBannerBiddingEnabled(adConfig: AdConfig): Boolean {
        return adConfig.bannerBidders.contains("hybid")
    }

    private fun isEotBiddingEnabled(adConfig: AdConfig): Boolean {
        return adConfig.eotBidders.contains("hybid")
    }

    private val isPubnativeAdsEnabled: Boolean
        get() = isAdsEnabled && isPubnativeAdsEnabledByConfig

    private fun updateEnabledStateFromConfig(adConfig: AdConfig) {
        isPubnativeAdsEnabledByConfig = isPubnativeEnabledByConfig(adConfig)
    }

    val bannerAdConfigProvider: O2Provider<PubnativeAdConfig>
        get() = bannerConfigProvider

    val eotAdConfigProvider: O2Provider<PubnativeAdConfig>
        get() = eotConfigProvider
}
