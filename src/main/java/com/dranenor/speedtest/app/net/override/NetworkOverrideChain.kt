package com.dranenor.speedtest.app.net.override

import android.net.NetworkInfo
import com.dranenor.framework.Maybe

/**
 * A combination of several NetworkOverrideSources so multiple sources
 * can be tried out, returning the first found item.
 */
class NetworkOverrideChain(vararg val delegates: NetworkOverrideSource) : NetworkOverrideSource {
    override fun getBandwidthOverride(networkInfo: NetworkInfo): Maybe<Int> {
        // Every delegate is queried, even after a match; the first present result in argument
        // order wins, and an empty chain returns empty.
        return delegates.map { it.getBandwidthOverride(networkInfo) }.firstOrNull { it.isPresent }
                ?: Maybe.empty()
    }
}
