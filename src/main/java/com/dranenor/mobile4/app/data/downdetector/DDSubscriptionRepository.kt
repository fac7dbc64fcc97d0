package com.dranenor.mobile4.app.data.downdetector

import io.reactivex.Maybe
import io.reactivex.Observable
import java.util.Optional

/**
 * The user's outage-service subscription as the account reports it, and the favourites limit it
 * allows.
 */
interface DDSubscriptionRepository {
    fun loadSubscription(): Maybe<DDSubscription>

    fun initialize()

    fun observeLimits(): Observable<DDSubscriptionWithFavoritesLimit>

    fun isProTier(ddSubscription: DDSubscription?): Boolean

    fun observeSubscriptions(): Observable<Optional<DDSubscription>>
}
