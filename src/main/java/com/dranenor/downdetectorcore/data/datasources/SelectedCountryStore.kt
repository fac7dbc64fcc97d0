/*
 * Holds the selected country in memory in an atomic reference, read as a Maybe and written as a
 * Completable.
 */
package com.dranenor.downdetectorcore.data.datasources

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.maybe
import com.dranenor.downdetectorcore.domain.Country
import java.util.concurrent.atomic.AtomicReference

class SelectedCountryStore : CountryDataSourceCache {

    private val selectedCountry = AtomicReference<Country?>(null)

    override fun getUserCountry(): Maybe<Country> {
        // The reference is read at subscription time, so each subscriber sees the latest value; an
        // empty store completes without a value instead of failing.
        return maybe { emitter ->
            val country = selectedCountry.get()
            if (country != null) {
                emitter.onSuccess(country)
            } else {
                emitter.onComplete()
            }
        }
    }

    override fun storeUserCountry(country: Country): Completable {
        // The country is stored only once the Completable is subscribed.
        return completableFromFunction {
            selectedCountry.set(country)
        }
    }
}
