/*
 * Four VPN connection phases for the UI, including both in-between transitions.
 */
package com.dranenor.mobile4.screens.main.vpn

enum class UiVpnConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
}
