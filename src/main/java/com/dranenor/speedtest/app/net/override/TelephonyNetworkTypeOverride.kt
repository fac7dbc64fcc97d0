package com.dranenor.speedtest.app.net.override

import android.net.NetworkInfo
import com.dranenor.framework.Maybe

/**
 * A source of a better telephony network type (TelephonyManager.NETWORK_TYPE_*) for the active
 * mobile network than NetworkInfo's subtype, for example NR while NetworkInfo says LTE. Empty when
 * it has none.
 */
interface TelephonyNetworkTypeOverride {
    fun getTelephonyTypeOverride(networkInfo: NetworkInfo): Maybe<Int>
}
