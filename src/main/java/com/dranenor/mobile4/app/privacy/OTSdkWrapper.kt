/*
 * Interface over the OneTrust headless SDK. ConsentManagerImpl uses it to start the SDK, read
 * consent statuses, migrate legacy choices and open the consent UI.
 */
package com.dranenor.mobile4.app.privacy

import androidx.appcompat.app.AppCompatActivity

import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTEventListener

import org.json.JSONObject

interface OTSdkWrapper {

    fun addEventListener(listener: OTEventListener)

    /**
     * Returns 1 for granted, 0 for denied and -1 for no choice yet. Callers compare the result
     * against 1 and -1.
     */
    fun getConsentStatusForGroupId(groupId: String): Int

    fun getConsentStatusForSDKId(sdkId: String): Int

    fun getDomainInfo(): JSONObject

    fun getOtConsentJSForWebView(): String?

    fun migrateConsent(adsConsent: Boolean, analyticsConsent: Boolean)

    fun shouldShowBanner(): Boolean

    fun showBannerUI(activity: AppCompatActivity)

    fun showPreferenceCenterUI(activity: AppCompatActivity)

    fun startSDK(callback: OTCallback)
}
