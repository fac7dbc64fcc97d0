package com.dranenor.downdetectorcore.data.datasources

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.maybe
import com.dranenor.downdetectorcore.domain.Country
import java.util.concurrent.atomic.AtomicReference

/**
 * Implementation of the CountryDataSourceCache
 * The local cache holds the last stored user's country.
 * If this cache is empty (null) getUserCountry completes without a value.
 */
class CountryDataSourceCacheImpl : CountryDataSourceCache {

    /**
     * Starts as null, meaning nothing is cached. AtomicReference lets one thread store while
     * another reads.
     */
    private val localCache = AtomicReference<Country?>()

    override fun getUserCountry(): Maybe<Country> {
        // The read happens on subscription, not when this method is called, so each subscriber
        // sees the latest stored value.
        return maybe {countryEmitter ->
            val country = localCache.get()
            if (country == null) {
                countryEmitter.onComplete()
            } else {
                countryEmitter.onSuccess(country)
            }
        }
    }

    override fun storeUserCountry(country: Country): Completable {
        // Nothing is written until the returned Completable is subscribed.
        return completableFromFunction {
            localCache.set(country)
        }

    }

}
