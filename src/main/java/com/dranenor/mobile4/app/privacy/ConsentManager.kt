/*
 * Wraps the OneTrust headless SDK behind OTSdkWrapper: startSDK hands the SDK the storage
 * location, domain identifier and language code from OneTrustConfig plus a fixed full-screen
 * theme, and the banner and preference-center calls log a screen-open analytics event before
 * showing the SDK's UI. Banner checks, domain info, WebView consent script and event listeners go
 * through the injected SDK instance. The two consent-status lookups, and the purpose updates in
 * migrateConsent, go through a new OTPublishersHeadlessSDK built from the context on each call
 * instead.
 */
package com.dranenor.mobile4.app.privacy

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.dranenor.mobile4.app.analytics.AnalyticsEvents
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.DataModel.OTUXParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import org.json.JSONObject

class ConsentManager(
    private val context: Context,
    private val otSdk: OTPublishersHeadlessSDK,
    private val otConfig: OneTrustConfig,
) : OTSdkWrapper {
    /**
     * Ids handed to the SDK as group or SDK ids; within this class only ANALYTICSGROUP and
     * ADSGROUP are referenced, both by migrateConsent.
     */
    enum class ConsentGroup(val id: String) {
        ANALYTICSGROUP("C0002"),
        ADSGROUP("C0004"),
        FIREBASEANALYTICS("2a9b72e3-c563-4901-b99e-c0d597258c0c"),
        CRASHLYTICS("b5d21a38-75a9-4a39-8320-be677b183ee2"),
        COMSCORE("c013b884-3f81-43cc-a42c-b8cb19238481")
    }

    override fun shouldShowBanner(): Boolean {
        return otSdk.shouldShowBanner()
    }

    override fun getOtConsentJSForWebView(): String? {
        return otSdk.getOTConsentJSForWebView()
    }

    /**
     * Initialize SDK with parameters and callback listener.
     */
    override fun startSDK(callback: OTCallback) {
        val otUXParams = OTUXParams.OTUXParamsBuilder.newInstance()
            .setOTSDKTheme("OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR_LANDSCAPE_FULL_SCREEN").build()

        // The arguments go in the SDK's order: storage location, domain identifier, language code,
        // the params carrying the theme, then the callback that receives the start result.
        otSdk.startSDK(otConfig.getStorageLocation(), otConfig.getDomainIdentifier(), otConfig.getLanguageCode(), OTSdkParams.SdkParamsBuilder.newInstance().setOTUXParams(otUXParams).build(), callback)
    }

    override fun getDomainInfo(): JSONObject {
        return otSdk.domainInfo
    }

    /**
     * Show the preference center.
     */
    override fun showPreferenceCenterUI(activity: AppCompatActivity) {
        AnalyticsEvents.logOpenScreen("privacyCenter")
        otSdk.showPreferenceCenterUI(activity)
    }

    override fun showBannerUI(activity: AppCompatActivity) {
        AnalyticsEvents.logOpenScreen("cmpBanner")
        otSdk.showBannerUI(activity)
    }

    override fun getConsentStatusForSDKId(sdkId: String): Int {
        // Returns the SDK's integer status as is; no mapping to a Boolean is done here.
        return OTPublishersHeadlessSDK(context).getConsentStatusForSDKId(sdkId)
    }

    override fun getConsentStatusForGroupId(groupId: String): Int {
        return OTPublishersHeadlessSDK(context).getConsentStatusForGroupId(groupId)
    }

    override fun migrateConsent(adsConsent: Boolean, analyticsConsent: Boolean) {
        // Records an allow-all banner interaction on the injected instance first; the two purpose
        // flags are then applied and saved on a separate instance.
        otSdk.saveConsent("Banner - Allow All")

        // Each updatePurposeConsent sets one purpose group to the caller's flag, and the final
        // saveConsent records them as a preference-center confirmation, so for example adsConsent
        // false with analyticsConsent true ends with ads off and analytics on.
        OTPublishersHeadlessSDK(context).apply {
            updatePurposeConsent(
                ConsentGroup.ANALYTICSGROUP.id,
                analyticsConsent
            )
            updatePurposeConsent(
                ConsentGroup.ADSGROUP.id,
                adsConsent
            )
            saveConsent("Preference Center - Confirm")
        }
    }

    override fun addEventListener(listener: OTEventListener) {
        // Registers on the injected instance only, so listeners do not reach the per-call
        // instances used for status lookups.
        otSdk.addEventListener(listener)
    }
}
