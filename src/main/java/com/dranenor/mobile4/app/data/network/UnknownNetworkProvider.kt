package com.dranenor.mobile4.app.data.network

import io.reactivex.Single

/**
 * The operator-name provider below Android 5.1, where subscriptions cannot be read: every lookup
 * fails.
 */
internal class UnknownNetworkProvider : NetworkClient {
    override fun fetchOperatorName(): Single<Pair<String, Int>> =
        Single.error(IllegalStateException("Provider name discovery not supported"))
}
