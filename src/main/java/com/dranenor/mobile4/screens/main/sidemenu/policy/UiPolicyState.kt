/*
 * Immutable value pairing the version text with the VPN flag.
 */
package com.dranenor.mobile4.screens.main.sidemenu.policy

data class UiPolicyState(
    val version: String,
    val vpnEnabled: Boolean
)
