package com.dranenor.speedtest.vpn

import com.dranenor.mobile4.screens.main.vpn.VpnPrefs

/**
 * The VPN data kept between runs: the cached VPN account, read from and saved to VpnPrefs
 * (setting null keeps the stored account).
 */
open class VpnCachedDataStorage(private val vpnPrefs: VpnPrefs) {
    open var cachedVpnAccount: CachedVpnAccount?
        get() = vpnPrefs.getCachedVpnAccount()
        set(value) {
            if (value != null) {
                vpnPrefs.saveCachedVpnAccount(value)
            }
        }
}
