/*
 * Feeds subscription limits into DDSubscriptionReporter through a PublishSubject and records what
 * the reporter writes to an ExtrasKeyStore. The repository object serves that subject from
 * observeLimits, and its other members return empty or fixed values. Each emitted pair becomes one
 * setSubscription call: the subscription's type is mapped to NONE, FREE, LEGACY or PRO, and the
 * limit is passed through unchanged. startReporting must run before the first onNext, because a
 * PublishSubject does not replay earlier values.
 */
package com.dranenor.mobile4.app.data.downdetector

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.observableOf
import com.dranenor.downdetectorcore.extras.ExtrasKeyStore
import com.dranenor.downdetectorcore.extras.SubscriptionType
import io.reactivex.Maybe
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Optional

/**
 * DDSubscriptionReporter writes every subscription/limit pair the repository emits to the outage
 * part's key store, collapsing the account's tiers into free, legacy and pro.
 */
class DDSubscriptionReporterTest {

    /**
     * Keeps every setSubscription call in order. getMaxFavorites returns the last limit written,
     * or 0 before any write.
     */
    private class Store : ExtrasKeyStore {
        val written = mutableListOf<Pair<SubscriptionType, Int>>()
        override fun setSubscription(newSubscriptionType: SubscriptionType, newMaxFavorites: Int) {
            written.add(newSubscriptionType to newMaxFavorites)
        }
        override fun getMaxFavorites(): Int = written.lastOrNull()?.second ?: 0
        override fun observeSubscriptionType(): Observable<SubscriptionType> = observableOf()
        override fun observeMaxFavorites(): Observable<Int> = observableOf()
        override fun observeSubscription(): Observable<Pair<SubscriptionType, Int>> = observableOf()
    }

    /**
     * Drives the reporter: each onNext below stands for one limit change coming from the
     * repository.
     */
    private val limits = PublishSubject.create<DDSubscriptionWithFavoritesLimit>()

    private val repository = object : DDSubscriptionRepository {
        override fun loadSubscription(): Maybe<DDSubscription> = Maybe.empty()
        override fun initialize() = Unit
        override fun observeLimits() = limits
        override fun isProTier(ddSubscription: DDSubscription?) = false
        override fun observeSubscriptions() =
            io.reactivex.Observable.empty<Optional<DDSubscription>>()
    }

    /**
     * Builds a subscription that has only a type, with its other two fields null.
     */
    private fun sub(type: DDSubscriptionType?) = DDSubscription(type, null, null)

    @Test
    fun eachLimitIsWrittenWithItsTierKind() {
        val store = Store()
        DDSubscriptionReporter(repository, store).startReporting()

        // A missing subscription is written as NONE with its limit of 3.
        limits.onNext(DDSubscriptionWithFavoritesLimit(null, 3))
        limits.onNext(DDSubscriptionWithFavoritesLimit(sub(DDSubscriptionType.DD_FREE), 5))
        limits.onNext(DDSubscriptionWithFavoritesLimit(sub(DDSubscriptionType.DD_LEGACY_T2), 10))
        limits.onNext(DDSubscriptionWithFavoritesLimit(sub(DDSubscriptionType.DD_PRO_T3), 50))
        // A subscription whose type is null is also written as NONE, with its own limit of 4.
        limits.onNext(DDSubscriptionWithFavoritesLimit(sub(null), 4))

        // The written list keeps emission order. The three tier types map to FREE, LEGACY and PRO,
        // and each limit stays with its own type.
        assertEquals(
            listOf(
                SubscriptionType.NONE to 3,
                SubscriptionType.FREE to 5,
                SubscriptionType.LEGACY to 10,
                SubscriptionType.PRO to 50,
                SubscriptionType.NONE to 4,
            ),
            store.written
        )
    }
}
