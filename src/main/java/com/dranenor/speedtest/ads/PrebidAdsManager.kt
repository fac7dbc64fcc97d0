/*
 * Decides whether Prebid header bidding runs and holds the per-slot bid configs that ad loaders
 * read. Prebid counts as on only when the AdsManager state allows ads and the ad configuration
 * names the "prebidServer" bidder. Each configuration event updates that config flag and rebuilds
 * both slot configs from the bidder lists, and each ads-state change recomputes the ads flag and
 * sets both slots' enable flags. Either listener may start the SDK once both flags are true.
 * observeDependencies must be called to register the listeners and load the current state; until
 * then the configs stay at their defaults.
 */
package com.dranenor.speedtest.ads

import android.content.Context

import com.google.android.gms.ads.MobileAds
import com.dranenor.appcommon.R
import com.dranenor.framework.EventListener
import com.dranenor.framework.O2Provider
import com.dranenor.framework.VisibleForTesting
import com.dranenor.speedtest.ads.dfp.adloader.AdBidRequestFactoryPrebid
import com.dranenor.speedtest.ads.dfp.adloader.AdBidRequestFactoryPrebid.Companion.PrebidAdConfig
import com.dranenor.speedtestengine.config.AdConfig
import com.dranenor.speedtestengine.config.ConfigurationHandler

import org.prebid.mobile.PrebidMobile
import org.prebid.mobile.TargetingParams
import org.prebid.mobile.api.data.InitializationStatus

import timber.log.Timber

/**
 * Declared open, and so are initializePrebidSdk and the peek methods, so a subclass can replace
 * SDK start-up and read the slot configs.
 */
open class PrebidAdsManager(
        private val context: Context,
        private val adsManager: AdsManager,
        private val configurationHandler: ConfigurationHandler
) : AdsManager.AdsManagerListener, EventListener<ConfigurationHandler?> {
    // region Vars
    private var isAdsEnabled = false
    /**
     * Mirrors only the configuration; isPrebidAdsEnabled combines it with isAdsEnabled.
     */
    private var isPrebidEnabledByConfig = false
    /**
     * Both slot configs start from the factory defaults, so the providers return a config even
     * before any event arrives.
     */
    private var bannerAdConfig = AdBidRequestFactoryPrebid.createDefaultBannerConfig()
    private var eotAdConfig = AdBidRequestFactoryPrebid.createDefaultEotConfig()
    /**
     * The lambdas read the property, not a copy taken now, so each call returns whichever config
     * was last assigned to it.
     */
    val bannerPrebidConfigProvider = O2Provider { bannerAdConfig }
    val eotPrebidConfigProvider = O2Provider { eotAdConfig }
    // endregion

    // region Private
    private fun createBannerConfig(adConfig: AdConfig): PrebidAdConfig {
        return AdBidRequestFactoryPrebid.createDefaultBannerConfig().setEnabled(isAdsEnabled && isPrebidBannerEnabledByConfig(adConfig))
    }

    private fun createEotConfig(adConfig: AdConfig): PrebidAdConfig {
        return AdBidRequestFactoryPrebid.createDefaultEotConfig().setEnabled(isAdsEnabled && isPrebidEotEnabledByConfig(adConfig))
    }

    /**
     * Only starts the SDK; when either flag later turns false nothing is shut down, and only the
     * slot enable flags change.
     */
    private fun ensurePrebidInitializedIfAppropriate() {
        if (!isPrebidAdsEnabled()) {
            return
        }
        initializePrebidSdk()
    }

    private fun isPrebidAdsEnabled(): Boolean {
        return isAdsEnabled && isPrebidEnabledByConfig
    }

    private fun isPrebidBannerEnabledByConfig(adConfig: AdConfig): Boolean {
        // The per-slot checks look at each slot's own bidder list, while the overall check uses
        // hasBidder on the whole config.
        return adConfig.bannerBidders.contains("prebidServer")
    }

    private fun isPrebidEnabledByConfig(adConfig: AdConfig): Boolean {
        return adConfig.hasBidder("prebidServer")
    }

    private fun isPrebidEotEnabledByConfig(adConfig: AdConfig): Boolean {
        return adConfig.eotBidders.contains("prebidServer")
    }

    private fun setPrebidGlobalParameters() {
        // Requests time out after 2000 ms; location sharing and SDK debug output are off, and the
        // COPPA and GDPR subject flags are set to false.
        PrebidMobile.setTimeoutMillis(2000)
        PrebidMobile.setShareGeoLocation(false)
        PrebidMobile.setCacheEnabled(true)
        PrebidMobile.setDebugEnabled(false)
        PrebidMobile.setSubjectToCoppa(false)
        TargetingParams.setSubjectToGdpr(false)
        TargetingParams.setBundleName(context.packageName)
        TargetingParams.setDomain(context.getString(R.string.speedtest_domain))
        TargetingParams.setPublisherName(context.getString(R.string.publisher_name))
        TargetingParams.setStoreUrl(context.getString(R.string.store_url))
        TargetingParams.setAppSupportsPrivacyConsent(true)
    }

    private fun updateEnableStateFromConfig(adConfig: AdConfig) {
        isPrebidEnabledByConfig = isPrebidEnabledByConfig(adConfig)
    }

    // endregion

    // region Internal
    @VisibleForTesting
    open fun initializePrebidSdk() {
        // Calls come from both listeners, so this check stops the SDK from being initialized
        // again; the account, the version and the global parameters are applied only on a call
        // that passes it.
        if (PrebidMobile.isSdkInitialized()) {
            Timber.i("Prebid SDK is already initialized.")
            return
        }

        // The account ID and the ads SDK version are set before initializeSdk is called.
        PrebidMobile.setAccountId(context.getString(R.string.prebid_account_id))
        PrebidMobile.setAdsSdkVersion(MobileAds.getVersion().toString())
        // The callback only logs the outcome; a failure does not change any flag or slot config.
        PrebidMobile.initializeSdk(context, context.getString(R.string.prebid_server_url)) { status: InitializationStatus ->
            when (status) {
                InitializationStatus.SUCCEEDED -> Timber.i("Prebid SDK initialized successfully.")
                InitializationStatus.SERVER_STATUS_WARNING -> Timber.e("Prebid Server status checking failed: $status\n" + status.description)
                else -> Timber.e("SDK initialization error: $status\n" + status.description)
            }
        }
        // Runs as soon as initializeSdk returns, without waiting for its callback.
        setPrebidGlobalParameters()
    }
    // endregion

    // region Public
    fun observeDependencies() {
        // onEvent runs while isAdsEnabled is still false, so it builds both slots disabled;
        // onAdsStateChange then reads the ads state and enables them if Prebid is allowed.
        adsManager.addListener(this)
        configurationHandler.addAdConfigurationListener(this)
        onEvent(configurationHandler)
        onAdsStateChange()
    }
    // endregion

    // region AdsManagerListener
    override fun onAdsStateChange() {
        // Recomputed from the current AdsManager state each time, so a change in either direction
        // is picked up.
        isAdsEnabled = AdsManager.Utils.isAdsEnabled(adsManager.adsState)
        ensurePrebidInitializedIfAppropriate()
        // Both slots take the overall flag, not their bidder lists: with ads on and "prebidServer"
        // only in bannerBidders, onEvent leaves eot disabled, but this call then enables it.
        bannerAdConfig = bannerAdConfig.setEnabled(isPrebidAdsEnabled())
        eotAdConfig = eotAdConfig.setEnabled(isPrebidAdsEnabled())
    }
    // endregion

    // region Unit Testing Methods
    @VisibleForTesting
    open fun peekBannerAdConfig(): PrebidAdConfig {
        return bannerAdConfig
    }

    @VisibleForTesting
    open fun peekEotAdConfig(): PrebidAdConfig {
        return eotAdConfig
    }
    // endregion

    // region EventListener<ConfigurationHandler?>
    override fun onEvent(source: ConfigurationHandler?) {
        // A null handler or a null adConfig returns early and leaves the flags, the SDK and both
        // slot configs as they were.
        val adConfig = source?.adConfig ?: return
        updateEnableStateFromConfig(adConfig)
        ensurePrebidInitializedIfAppropriate()
        // Rebuilt from defaults, so any enable flag set earlier by onAdsStateChange is replaced by
        // the per-slot bidder lists, which apply only while ads are enabled.
        bannerAdConfig = createBannerConfig(adConfig)
        eotAdConfig = createEotConfig(adConfig)
    }
    // endregion
}
