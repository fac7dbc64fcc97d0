/*
 * Stores VPN flags and values in SettingsDb under fixed string keys. Each getter supplies its own
 * default for a missing key. The sunset-disclaimer flag is the exception: it is kept only in
 * memory. It resets whenever a MainViewActivity is created, so the disclaimer can come back after
 * that activity is recreated or after the process restarts.
 */
package com.dranenor.mobile4.screens.main.vpn

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.dranenor.mobile4.screens.main.MainViewActivity
import com.dranenor.speedtest.vpn.CachedVpnAccount
import com.dranenor.speedtestengine.SettingsDb

class VpnPrefsImpl(private val settings: SettingsDb,
                   application: Application
) : VpnPrefs {

    /**
     * Set by setSunsetVpnDisclaimerDismissed and read by wasSunsetVpnDisclaimerDismissed. It is
     * never written to SettingsDb, so it starts false in every new instance.
     */
    private var isSunsetDisclaimerShown = false

    init {
        // The callback is registered on the application for the lifetime of this object. Only
        // onActivityCreated acts; the other callbacks are required by the interface and do
        // nothing.
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                // The check limits the reset to MainViewActivity. Creating any other activity
                // leaves the dismissed state unchanged.
                if (activity is MainViewActivity) {
                    isSunsetDisclaimerShown = false
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }
        })
    }

    /**
     * Stores false rather than removing the key. isRequestTypeReconnect then reads false, the same
     * value its default gives.
     */
    override fun clearStoredRequestType() = settings.setSettingBoolean(RECONNECT_KEY, false)

    override fun setRequestAsReconnect() = settings.setSettingBoolean(RECONNECT_KEY, true)

    override fun setSpeedtestUsageDisclaimerDismissed() =
            settings.setSettingBoolean(SPEEDTEST_USAGE_DISCLAIMER_DISMISSED_KEY, true)

    override fun setVideotestUsageDisclaimerDismissed() =
            settings.setSettingBoolean(VIDEOTEST_USAGE_DISCLAIMER_DISMISSED_KEY, true)

    override fun wasSpeedtestVpnUsageDisclaimerDismissed(): Boolean =
            settings.getSettingBoolean(SPEEDTEST_USAGE_DISCLAIMER_DISMISSED_KEY, false)

    override fun wasVideotestVpnUsageDisclaimerDismissed(): Boolean =
            settings.getSettingBoolean(VIDEOTEST_USAGE_DISCLAIMER_DISMISSED_KEY, false)

    override fun isRequestTypeReconnect(): Boolean = settings.getSettingBoolean(RECONNECT_KEY, false)

    override fun isPrivacyPromptAccepted(): Boolean = settings.getSettingBoolean(PRIVACY_PROMPT_ACCEPTED_KEY, false)

    override fun savePrivacyPromptAccepted() = settings.setSettingBoolean(PRIVACY_PROMPT_ACCEPTED_KEY, true)

    override fun getCachedVpnAccount(): CachedVpnAccount? {
        // The default is an empty string, so a missing key does not yield null. The !! still
        // throws if the settings layer returns null anyway.
        val jsonString = settings.getSettingString(VPN_CACHED_ACCOUNT_KEY, "")
        return CachedVpnAccount.fromJson(jsonString!!)
    }

    override fun saveCachedVpnAccount(cachedVpnAccount: CachedVpnAccount) {
        settings.setSettingString(VPN_CACHED_ACCOUNT_KEY, cachedVpnAccount.toJson())
    }

    /**
     * Null is the default, so a selection that was never saved comes back as null.
     */
    override fun getVpnSelectionCountryCode(): String? = settings.getSettingString(VPN_SELECTED_COUNTRY_CODE, null)

    override fun setVpnSelectionCountryCode(countryCode: String?) = settings.setSettingString(VPN_SELECTED_COUNTRY_CODE, countryCode)

    /**
     * Defaults to true: until saveVpnConnected writes this key, the VPN is reported as never
     * connected.
     */
    override fun isVpnNeverConnected(): Boolean = settings.getSettingBoolean(VPN_NEVER_CONNECTED, true)

    /**
     * Writes the given value as-is under the key isVpnNeverConnected reads.
     */
    override fun saveVpnConnected(value: Boolean) = settings.setSettingBoolean(VPN_NEVER_CONNECTED, value)

    override fun wasSunsetVpnDisclaimerDismissed(): Boolean = isSunsetDisclaimerShown

    override fun setSunsetVpnDisclaimerDismissed() {
        isSunsetDisclaimerShown = true
    }

    /**
     * Stored values are looked up by these exact strings. Renaming a key leaves any earlier value
     * unreachable, and the getter falls back to its default.
     */
    companion object {
        private const val RECONNECT_KEY = "vpn_reconnect_request:Boolean"
        private const val SPEEDTEST_USAGE_DISCLAIMER_DISMISSED_KEY = "vpn_data_usage_message_dismissed:Boolean"
        private const val VIDEOTEST_USAGE_DISCLAIMER_DISMISSED_KEY = "videotest_vpn_data_usage_message_dismissed:Boolean"
        private const val PRIVACY_PROMPT_ACCEPTED_KEY = "VPNPromptPrivacyAccepted:Boolean"
        private const val VPN_CACHED_ACCOUNT_KEY = "vpn_account_cached_json:String"
        private const val VPN_SELECTED_COUNTRY_CODE = "vpn_selected_country_country_code:String"
        private const val VPN_NEVER_CONNECTED = "vpnNeverConnected:Boolean"
    }
}
