package com.dranenor.downdetectorcore.extras

import com.badoo.reaktive.observable.Observable

/**
 * Holds the user's outage subscription tier and the favourites limit that comes with it.
 */
interface ExtrasKeyStore : DowndetectorConstants {
    fun setSubscription(newSubscriptionType: SubscriptionType, newMaxFavorites: Int)

    fun observeSubscriptionType(): Observable<SubscriptionType>

    fun observeMaxFavorites(): Observable<Int>

    fun observeSubscription(): Observable<Pair<SubscriptionType, Int>>
}
