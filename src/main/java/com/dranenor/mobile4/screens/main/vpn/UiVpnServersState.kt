/*
 * Serializable pairing of a country list with the current selection, which may be null.
 */
package com.dranenor.mobile4.screens.main.vpn

import kotlinx.serialization.Serializable

@Serializable
data class UiVpnServersState(
    val countries: List<UiVpnCountry>,
    val currentSelection: UiVpnCountry?
)
