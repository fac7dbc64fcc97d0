/*
 * Two-value state for whether the VPN bottom sheet is expanded.
 */
package com.dranenor.mobile4.screens.main.vpn

enum class UiVpnBottomSheetState {
    EXPANDED,

    NOT_EXPANDED
}
