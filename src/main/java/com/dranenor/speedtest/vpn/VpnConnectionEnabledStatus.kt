/*
 * Reports as a single Boolean whether the VPN is connected.
 */
package com.dranenor.speedtest.vpn

import io.reactivex.Single

interface VpnConnectionEnabledStatus {
    fun isConnected(): Single<Boolean>
}
