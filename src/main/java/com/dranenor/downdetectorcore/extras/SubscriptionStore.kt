/*
 * Holds the subscription tier and favourites limit in in-memory behaviour subjects. Callers can
 * read the latest limit synchronously or subscribe to changes delivered on the IO scheduler. Each
 * new store starts at NONE and zero, because nothing here is persisted.
 */
package com.dranenor.downdetectorcore.extras

import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.combineLatest
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.subject.behavior.BehaviorSubject

class SubscriptionStore : ExtrasKeyStore {
    private val subscriptionType = BehaviorSubject(SubscriptionType.NONE)
    private val maxFavorites = BehaviorSubject(0)

    /**
     * The two subjects update one after another, so combined observers can briefly see the new
     * tier paired with the old limit.
     */
    override fun setSubscription(newSubscriptionType: SubscriptionType, newMaxFavorites: Int) {
        subscriptionType.onNext(newSubscriptionType)
        maxFavorites.onNext(newMaxFavorites)
    }

    override fun getMaxFavorites(): Int = maxFavorites.value

    override fun observeSubscriptionType(): Observable<SubscriptionType> = subscriptionType.observeOn(ioScheduler)

    override fun observeMaxFavorites(): Observable<Int> = maxFavorites.observeOn(ioScheduler)

    override fun observeSubscription(): Observable<Pair<SubscriptionType, Int>> = combineLatest(
            observeSubscriptionType(),
            observeMaxFavorites()
        ) { subscriptionType, maxFavorites -> subscriptionType to maxFavorites }
        .observeOn(ioScheduler)
}
