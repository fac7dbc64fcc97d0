package com.dranenor.mobile4.app.data.network

/**
 * Tells which subscription the device uses for mobile data.
 */
interface DefaultSubscriptionIdentifier {
    /**
     * The default data subscription id, or SubscriptionManager.INVALID_SUBSCRIPTION_ID.
     */
    fun defaultDataSubscriptionId(): Int
}
