/*
 * Starts the Prebid SDK once both ad consent and remote ad configuration allow it, and keeps the
 * banner and end-of-test Prebid request configs in step with those two inputs. start() registers
 * for ads-state and configuration events, then replays both once. Each handler updates its flag
 * (consentGranted or prebidServerEnabled), tries initialization and rebuilds both requests. A
 * request is enabled only when both flags are true and its own placement's bidder list names
 * "prebidServer". Consumers read the current requests through the two Providers.
 */
package com.dranenor.speedtest.ads

import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.dranenor.framework.EventListener
import com.dranenor.framework.Provider
import com.dranenor.framework.VisibleForTesting
import com.dranenor.speedtest.ads.dfp.adloader.PrebidBannerLoader
import com.dranenor.speedtest.ads.dfp.adloader.PrebidBannerLoader.Companion.PrebidAdConfig
import com.dranenor.speedtestengine.config.AdConfig
import com.dranenor.speedtestengine.config.ConfigurationHandler
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import org.prebid.mobile.PrebidMobile
import org.prebid.mobile.TargetingParams
import org.prebid.mobile.api.data.InitializationStatus
import timber.log.Timber

open class PrebidInitializer(
    private val context: Context,
    private val adsManager: AdsManager,
    private val configurationHandler: ConfigurationHandler,
) : AdsManager.AdsManagerListener, EventListener<ConfigurationHandler> {
    /**
     * Set from the ads state; together with prebidServerEnabled it decides isReady.
     */
    private var consentGranted = false
    private var prebidServerEnabled = false
    /**
     * Last non-null config seen, reused by onAdsStateChange to rebuild requests against the
     * placement bidder lists.
     */
    private var lastAdConfig: AdConfig? = null

    private var primaryRequest: PrebidAdConfig = PrebidBannerLoader.banner

    private var secondaryRequest: PrebidAdConfig = PrebidBannerLoader.endOfTest

    /**
     * Each Provider reads the field when invoked, so callers get the request as of that call
     * rather than as of construction.
     */
    val primaryAdRequestProvider = Provider { primaryRequest }
    val secondaryAdRequestProvider = Provider { secondaryRequest }

    @get:VisibleForTesting
    open val primaryAdRequest: PrebidAdConfig
        get() = primaryRequest

    @get:VisibleForTesting
    open val secondaryAdRequest: PrebidAdConfig
        get() = secondaryRequest

    private fun configurePrebid() {
        // Called only at the end of initializePrebid, so none of these global settings are applied
        // unless an initialization attempt is made.
        PrebidMobile.setTimeoutMillis(2000)
        PrebidMobile.setShareGeoLocation(false)
        PrebidMobile.setCacheEnabled(true)
        PrebidMobile.setDebugEnabled(false)
        PrebidMobile.setSubjectToCoppa(false)
        TargetingParams.setSubjectToGdpr(
            false,
        )
        TargetingParams.setBundleName(context.packageName)
        TargetingParams.setDomain(context.getString(com.dranenor.appcommon.R.string.prebid_domain))
        TargetingParams.setStoreUrl(context.getString(com.dranenor.appcommon.R.string.prebid_store_url))
        TargetingParams.setAppCategories(context.getString(com.dranenor.appcommon.R.string.prebid_iab_categories))
        TargetingParams.setAppSupportsPrivacyConsent(true)
        TargetingParams.setOmidPartnerName(context.getString(com.dranenor.appcommon.R.string.prebid_app_name))
        TargetingParams.setOmidPartnerVersion(context.getString(com.dranenor.appcommon.R.string.prebid_app_version))
        TargetingParams.setGlobalOrtbConfig(buildTargetingJson())
    }

    private fun applyPrebidServerConfig(adConfig: AdConfig) {
        prebidServerEnabled = isPrebidServerEnabled(adConfig)
    }

    /**
     * Can run on every event; a repeat after the SDK is initialized stops at the isSdkInitialized
     * check in initializePrebid.
     */
    private fun initializeIfReady() {
        if (!isReady()) return
        initializePrebid()
    }

    private fun isReady(): Boolean {
        return consentGranted && prebidServerEnabled
    }

    private fun hasPrimaryPrebidServer(adConfig: AdConfig): Boolean {
        return adConfig.bannerBidders.contains("prebidServer")
    }

    /**
     * Looks at the config as a whole, while the two has...PrebidServer checks look at one
     * placement's bidder list.
     */
    private fun isPrebidServerEnabled(adConfig: AdConfig): Boolean {
        return adConfig.hasBidder("prebidServer")
    }

    private fun hasSecondaryPrebidServer(adConfig: AdConfig): Boolean {
        return adConfig.eotBidders.contains("prebidServer")
    }

    /**
     * Example: ready, with bannerBidders containing "prebidServer", gives an enabled banner
     * config; if only eotBidders contains it, the banner stays disabled and only the end-of-test
     * request is enabled.
     */
    private fun createPrimaryAdRequest(adConfig: AdConfig): PrebidAdConfig {
        return PrebidBannerLoader.banner
            .withEnabled(isReady() && hasPrimaryPrebidServer(adConfig))
    }

    private fun createSecondaryAdRequest(adConfig: AdConfig): PrebidAdConfig {
        return PrebidBannerLoader.endOfTest
            .withEnabled(isReady() && hasSecondaryPrebidServer(adConfig))
    }

    /**
     * Produces {"app":{"content":{"url":...}}} with the URL from resources, used as the global
     * ORTB config.
     */
    private fun buildTargetingJson(): String = buildJsonObject {
        putJsonObject("app") {
            putJsonObject("content") {
                put("url", context.getString(com.dranenor.appcommon.R.string.prebid_content_url))
            }
        }
    }.toString()

    @VisibleForTesting
    open fun initializePrebid() {
        if (PrebidMobile.isSdkInitialized()) {
            Timber.i("Prebid SDK is already initialized.")
            return
        }

        PrebidMobile.setAccountId(
            context.getString(com.dranenor.appcommon.R.string.prebid_account_id),
        )
        // Reports the linked Google Mobile Ads version to Prebid.
        PrebidMobile.setAdsSdkVersion(MobileAds.getVersion().toString())

        // The callback below only logs the status; no field here depends on the outcome.
        PrebidMobile.initializeSdk(
            context, // context
            context.getString(com.dranenor.appcommon.R.string.prebid_server_host),
        ) { status ->
            when (status) {
                InitializationStatus.SUCCEEDED ->
                    Timber.i("Prebid SDK initialized successfully.")

                InitializationStatus.SERVER_STATUS_WARNING ->
                    Timber.d(
                        "Prebid Server status checking failed: $status\n" +
                            status.description,
                    )

                else ->
                    Timber.d(
                        "SDK initialization error: $status\n" +
                            status.description,
                    )
            }
        }
        configurePrebid()
    }

    fun start() {
        adsManager.addListener(this)
        configurationHandler.addAdConfigurationListener(this)
        // On a first call consentGranted is still false when the config is replayed, so
        // initialization can only happen in the onAdsStateChange call that follows, which also
        // rebuilds the requests from the now stored config.
        onEvent(configurationHandler)
        onAdsStateChange()
    }

    override fun onAdsStateChange() {
        consentGranted = AdsManager.Utils
            .isAdsEnabled(adsManager.adsState)
        initializeIfReady()
        // Enabled requires overall readiness and the placement's own bidder list, in both handlers.
        primaryRequest = lastAdConfig?.let { createPrimaryAdRequest(it) } ?: primaryRequest.withEnabled(isReady())
        secondaryRequest = lastAdConfig?.let { createSecondaryAdRequest(it) } ?: secondaryRequest.withEnabled(isReady())
    }

    override fun onEvent(configurationHandler: ConfigurationHandler?) {
        // A null handler or null config returns early and leaves every field unchanged.
        val config = configurationHandler?.getAdConfig() ?: return
        lastAdConfig = config
        applyPrebidServerConfig(config)
        initializeIfReady()
        primaryRequest = createPrimaryAdRequest(config)
        secondaryRequest = createSecondaryAdRequest(config)
    }
}
