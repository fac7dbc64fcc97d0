/*
 * Bundles a provider's connection type, VPN connection flag, name and subtitle as one value.
 */
package com.dranenor.commoncardsframework.hostsettings

import com.dranenor.commoncardsframework.adapters.ConnectionType2

data class UiProvider(
    val connectionType: ConnectionType2,
    val vpnConnected: Boolean,
    val providerName: String,
    val providerSubtitle: String
)
