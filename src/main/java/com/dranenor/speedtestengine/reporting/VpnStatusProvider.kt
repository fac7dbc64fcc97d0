package com.dranenor.speedtestengine.reporting

import io.reactivex.Single

/**
 * This interface provides the generic ability to determine whether the device has an
 * active VPN or not.
 */
interface VpnStatusProvider {
    /**
     * This provides the observable to get the current VPN status on the phone.
     */
    fun isVpnConnected(): Single<Boolean>
}
