package com.dranenor.commoncardsframework.adapters

/**
 * vpnEndPoint may be null even when a VPN state is known.
 */
sealed class VpnStatus {
  /**
   * VPN state is not available.
   */
  data object Unavailable : VpnStatus()

  /**
   * Current VPN connection state.
   */
  data class VpnState(
      val isConnected: Boolean,
      val vpnEndPoint: String?,
  ) : VpnStatus()
}
