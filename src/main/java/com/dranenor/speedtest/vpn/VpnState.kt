package com.dranenor.speedtest.vpn

/**
 * The VPN connection state that VpnConnectionManager publishes: connecting, connected (with its
 * server), disconnecting (server when known) and disconnected (with the error, if any).
 */
sealed class VpnState

/** Connected to the given server. */
data class VpnConnected(val server: VpnServer) : VpnState()

/** Tearing down; the server is known only when the connection had one. */
data class VpnDisconnecting(val server: VpnServer?) : VpnState()

/** A VPN server the client is or was connected to. */
data class VpnServer(val countryCode: String, val city: String)

/** A country the user may pick servers from. */
data class VpnCountry(val countryCode: String)

/** The picked country; null stands for automatic selection. */
data class VpnServerSelection(val country: VpnCountry?)

/** Where the VPN account is registered. */
data class VpnAccountLocation(val countryCode: String?, val city: String?)

/** Credentials of one VPN session. */
data class VpnSession(val user: String, val password: String, val accountLocation: VpnAccountLocation?)

/** The connection ended because the free data allowance is used up. */
class VpnDataUsageMaxedOutException(message: String? = null) : Exception(message)

/** The VPN service refused this device's id. */
class VpnRejectDeviceIdException(message: String? = null) : Exception(message)
