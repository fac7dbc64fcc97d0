/*
 * Forwards each OTSdkWrapper call to the OneTrust headless SDK. startSDK takes the storage
 * location, domain identifier and language from OneTrustConfig. The two status reads and the
 * purpose updates in migrateConsent run on a fresh OTPublishersHeadlessSDK built from the context;
 * the other calls use the injected instance. ConsentManagerImpl calls migrateConsent only from
 * startSDK's success callback.
 */
package com.dranenor.mobile4.app.privacy

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.DataModel.OTUXParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.dranenor.mobile4.app.analytics.AnalyticsDefs

import org.json.JSONObject

class OTSdkWrapperImpl(
    private val context: Context,
    private val otSdk: OTPublishersHeadlessSDK,
    private val otConfig: OneTrustConfig
) : OTSdkWrapper {

    override fun addEventListener(listener: OTEventListener) {
        otSdk.addEventListener(listener)
    }

    override fun getConsentStatusForGroupId(groupId: String): Int {
        // Builds a new SDK object on every call and returns its raw 1, 0 or -1 result unchanged.
        return OTPublishersHeadlessSDK(context).getConsentStatusForGroupId(groupId)
    }

    override fun getConsentStatusForSDKId(sdkId: String): Int {
        return OTPublishersHeadlessSDK(context).getConsentStatusForSDKId(sdkId)
    }

    override fun getDomainInfo(): JSONObject {
        return otSdk.domainInfo
    }

    override fun getOtConsentJSForWebView(): String? {
        return otSdk.getOTConsentJSForWebView()
    }

    override fun migrateConsent(adsConsent: Boolean, analyticsConsent: Boolean) {
        // Saves an allow-all banner consent first. It then sets both purpose groups from the
        // legacy choices and saves again as a preference-centre confirmation. For example,
        // adsConsent false and analyticsConsent true leave ADSGROUP off and ANALYTICSGROUP on. Ads
        // comes first in the parameter list.
        otSdk.saveConsent("Banner - Allow All")
        OTPublishersHeadlessSDK(context).apply {
            updatePurposeConsent(OTId.ANALYTICSGROUP.id, analyticsConsent)
            updatePurposeConsent(OTId.ADSGROUP.id, adsConsent)
            saveConsent("Preference Center - Confirm")
        }
    }

    override fun shouldShowBanner(): Boolean {
        return otSdk.shouldShowBanner()
    }

    override fun showBannerUI(activity: AppCompatActivity) {
        // The open-screen event is sent on every call, before the SDK is asked to show the banner.
        AnalyticsDefs.sendOpenScreenEvent("cmpBanner")
        otSdk.showBannerUI(activity)
    }

    override fun showPreferenceCenterUI(activity: AppCompatActivity) {
        AnalyticsDefs.sendOpenScreenEvent("privacyCenter")
        otSdk.showPreferenceCenterUI(activity)
    }

    override fun startSDK(callback: OTCallback) {
        val otUxParams: OTUXParams = OTUXParams.OTUXParamsBuilder.newInstance()
            .setOTSDKTheme("OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR_LANDSCAPE_FULL_SCREEN")
            .build()
        val sdkParams: OTSdkParams = OTSdkParams.SdkParamsBuilder.newInstance()
            .setOTUXParams(otUxParams)
            .build()
        // The outcome arrives only through the callback. ConsentManagerImpl cancels its timeout
        // timer in both the success and failure branches.
        otSdk.startSDK(
            otConfig.getStorageLocation(),
            otConfig.getDomainIdentifier(),
            otConfig.getLanguageCode(),
            sdkParams,
            callback
        )
    }

    /**
     * OneTrust identifiers. The two group entries feed group lookups and migration; the other four
     * feed SDK lookups.
     */
    enum class OTId(val id: String) {
        ANALYTICSGROUP("C0002"),
        ADSGROUP("C0004"),
        FIREBASEANALYTICS("2a9b72e3-c563-4901-b99e-c0d597258c0c"),
        CRASHLYTICS("b5d21a38-75a9-4a39-8320-be677b183ee2"),
        ZDBB("cc8c9293-0fde-413f-b60b-1a7d809ac2e0"),
        COMSCORE("c013b884-3f81-43cc-a42c-b8cb19238481")
    }
}
