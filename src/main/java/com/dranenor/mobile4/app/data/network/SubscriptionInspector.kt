package com.dranenor.mobile4.app.data.network

import io.reactivex.Single

/**
 * compatSubscriptionInspector picks the implementation for the given API level.
 */
interface SubscriptionInspector {

    /**
     * Discovers the subscription provider name.
     *
     * The name is paired with a provider name type to help the receiver understand exactly
     * what field was populated.
     */
    fun discoverProviderName(): Single<Pair<String, Int>>
}
