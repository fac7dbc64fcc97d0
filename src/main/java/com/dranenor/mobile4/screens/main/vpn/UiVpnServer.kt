/*
 * Holds one VPN server's country code and city, and is serializable with kotlinx.serialization.
 */
package com.dranenor.mobile4.screens.main.vpn

import kotlinx.serialization.Serializable

@Serializable
data class UiVpnServer(
    val countryCode: String,
    val city: String
)
