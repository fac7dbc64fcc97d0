/*
 * Immutable snapshot pairing the available VpnCountry list with the current server selection.
 */
package com.dranenor.speedtest.vpn

data class VpnServersState(
        val countries: List<VpnCountry>,
        val currentSelection: VpnServerSelection
)
