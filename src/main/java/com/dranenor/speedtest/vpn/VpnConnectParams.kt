/*
 * Credentials and options for one VPN connect, with no target country and the data limit not
 * reached by default.
 */
package com.dranenor.speedtest.vpn

data class VpnConnectParams(
    val user: String,
    val password: String,
    val accountLocation: VpnAccountLocation?,
    val targetCountryCode: String? = null,
    val isDataLimitReached: Boolean = false,
)
