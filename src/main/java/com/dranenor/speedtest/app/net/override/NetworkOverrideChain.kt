package com.dranenor.speedtest.app.net.override

import android.net.NetworkInfo
import com.dranenor.framework.Maybe

/**
 * A combination of several NetworkOverrideSources so multiple sources
 * can be tried out, returning the first found item.
 */
class CombinedOverride(vararg val delegates: TelephonyNetworkTypeOverride) : TelephonyNetworkTypeOverride {
    override fun getTelephonyTypeOverride(networkInfo: NetworkInfo): Maybe<Int> {
        // Every delegate is queried, even after a match; the first present result in argument
        // order wins, and an empty chain returns empty.
        return delegates.map { it.getTelephonyTypeOverride(networkInfo) }.firstOrNull { it.isPresent }
                ?: Maybe.empty()
    }
}
