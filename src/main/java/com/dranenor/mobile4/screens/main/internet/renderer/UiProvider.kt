/*
 * Wraps a provider with tablet and VPN flags for the internet screen; providerName turns a null
 * name into an empty string, and testCount reads the provider's network info type.
 */
package com.dranenor.mobile4.screens.main.internet.renderer

import com.dranenor.mobile4.screens.main.RSProvider

data class UiProvider(private var provider: RSProvider, val isTablet: Boolean = false,
        private val connectedToVpn: Boolean = false, private val vpnServerCity: String? = null) {

    /** The connected VPN server's city, or null when none is reported. */
    fun getVpnEndpoint(): String? = vpnServerCity

    fun getVpnConnected(): Boolean = connectedToVpn

    val testCount: Int
        get() = provider.networkInfo.type

    val currentProvider: RSProvider
        get() = provider

    val providerName: String
        get() = provider.name ?: ""
}
