/*
 * Declares the VPN settings the screen reads and writes: a reconnect request flag, disclaimer and
 * privacy-prompt flags, the cached account, the selected country and whether a connection has ever
 * been made.
 */
package com.dranenor.mobile4.screens.main.vpn

import com.dranenor.speedtest.vpn.CachedVpnAccount

interface VpnPrefs {
    fun clearStoredRequestType()

    fun setRequestAsReconnect()

    fun setSpeedtestUsageDisclaimerDismissed()

    fun setVideotestUsageDisclaimerDismissed()

    fun wasSpeedtestVpnUsageDisclaimerDismissed(): Boolean

    fun wasVideotestVpnUsageDisclaimerDismissed(): Boolean

    fun isRequestTypeReconnect(): Boolean

    fun isPrivacyPromptAccepted(): Boolean

    fun savePrivacyPromptAccepted()

    /**
     * Nullable, so callers must handle the case where no usable account is cached.
     */
    fun getCachedVpnAccount(): CachedVpnAccount?

    fun saveCachedVpnAccount(cachedVpnAccount: CachedVpnAccount)

    /**
     * Null is a valid selection both when reading and when writing.
     */
    fun getVpnSelectionCountryCode(): String?

    fun setVpnSelectionCountryCode(countryCode: String?)

    fun saveVpnConnected(value: Boolean)

    fun isVpnNeverConnected(): Boolean

    fun wasSunsetVpnDisclaimerDismissed(): Boolean

    fun setSunsetVpnDisclaimerDismissed()
}
