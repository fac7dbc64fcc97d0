/*
 * Three account kinds for the VPN UI: none, free or paid.
 */
package com.dranenor.mobile4.screens.main.vpn

enum class UiVpnAccountState {
    NO_ACCOUNT,

    FREE,

    PAID
}
