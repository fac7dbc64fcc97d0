/*
 * Chosen by compatSubscriptionInspector below API 22. discoverProviderName returns a Single that
 * fails with an IllegalStateException on every subscription, so no name is ever produced.
 */
package com.dranenor.mobile4.app.data.network

import io.reactivex.Single

internal class UnsupportedSubscriptionInspector : SubscriptionInspector {
    override fun discoverProviderName(): Single<Pair<String, Int>> {
        return Single.create<Pair<String, Int>> { emitter ->
            emitter.onError(IllegalStateException("Provider name discovery not supported"))
        }
    }
}
