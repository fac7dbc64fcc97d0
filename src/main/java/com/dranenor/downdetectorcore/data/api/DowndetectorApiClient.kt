/*
 * Fetches the consumer config for the device's location and caches it as the source of both bearer
 * tokens and the user's country. Token requests fetch inline when the cache is empty. Country
 * requests answer from the cache, or register their emitter and start a background fetch. Each
 * fetch refreshes the cache and notifies the registered emitter.
 */
package com.dranenor.downdetectorcore.data.api

import com.badoo.reaktive.completable.doOnAfterFinally
import com.badoo.reaktive.completable.doOnBeforeError
import com.badoo.reaktive.completable.doOnBeforeSubscribe
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleEmitter
import com.badoo.reaktive.single.single
import com.badoo.reaktive.single.singleFromFunction
import com.dranenor.consumer.downdetector.api.models.ConsumerDowndetectorConfig
import com.dranenor.consumer.downdetector.api.models.ConsumerDowndetectorConfigCountryInfo
import com.dranenor.downdetectorcore.data.api.config.DdConfigApi
import com.dranenor.downdetectorcore.data.api.config.DdConfigRepository
import com.dranenor.downdetectorcore.data.api.country.ConsumerCountryApi
import com.dranenor.downdetectorcore.data.datasources.DdUserLocationDataSource
import com.dranenor.kmm.framework.reaktive.subscribeAndForget
import java.util.concurrent.atomic.AtomicReference

/**
 * Fetches the Downdetector consumer config and caches it to serve bearer tokens and country info.
 */
class DowndetectorApiClient(
    private val consumerUrl: String,
    private val apiKey: String,
    private val deviceId: String,
    private val platform: String,
    private val locationSource: DdUserLocationDataSource,
    httpClientConfigurator: HttpClientConfigurator,
    private val apiWrapper: DdConfigApi = DdConfigRepository(httpClientConfigurator),
) : AuthTokenRetriever, ConsumerCountryApi {

    /**
     * Latest fetched config; null until a fetch completes, and null again after invalidateConfig.
     */
    private val cachedModel = AtomicReference<ConsumerDowndetectorConfig?>(null)
    /**
     * Holds only the latest country request's emitter; the no-op start means token fetches made
     * before any country request notify nobody.
     */
    private val observers = AtomicReference<SingleEmitter<ConsumerDowndetectorConfigCountryInfo>>(NoOpObserver())
    /**
     * Set only around scheduleFetch runs, not around fetches made by retrieveAuthToken.
     */
    private val refreshing = AtomicReference(false)

    private fun bearerHeader(token: String) = "Bearer $token"

    private suspend fun fetchModel(): ConsumerDowndetectorConfig {
        val point = locationSource.currentLocation
        val lat = point?.lat
        val lon = point?.lng
        val model = apiWrapper.ddConfigPost(
            url = consumerUrl,
            apiKey = apiKey,
            deviceId = deviceId,
            platform = platform,
            latitude = lat,
            longitude = lon,
        )
        cachedModel.set(model)
        // The registered emitter gets the country even when a token request triggered the fetch.
        observers.get().onSuccess(model.countryInfo)
        return model
    }

    // Starts a fetch unless one is already running; errors are passed on to the current emitter.
    private fun scheduleFetch() {
        if (refreshing.get()) return
        subscribeAndForget(
            completableFromCoroutine { fetchModel() }
                .doOnBeforeSubscribe { refreshing.set(true) }
                .doOnAfterFinally { refreshing.set(false) }
                .doOnBeforeError { error ->
                refreshing.set(false)
                // The flag is also cleared here, and the error goes to whichever emitter is
                // registered when the fetch fails.
                observers.get().onError(error)
            }
        )
    }

    /**
     * Forces the next token or country request to fetch again.
     */
    override fun invalidateConfig() {
        cachedModel.set(null)
    }

    override suspend fun retrieveAuthToken(): String {
        // Uses the cached token as it is; an accessToken of abc yields Bearer abc.
        return bearerHeader(cachedModel.get()?.accessToken ?: fetchModel().accessToken)
    }

    override fun getUserCurrentCountry(): Single<ConsumerDowndetectorConfigCountryInfo> {
        // A cached country is returned at once without a network call.
        cachedModel.get()?.countryInfo?.let { cached -> return singleFromFunction { cached } }
        return single { emitter ->
            observers.set(emitter)
            // If a fetch is already running, this emitter only waits for that fetch's result.
            scheduleFetch()
        }
    }

    private class NoOpObserver : SingleEmitter<ConsumerDowndetectorConfigCountryInfo> {
        private var disposed = false

        override fun setDisposable(disposable: Disposable?) = Unit

        override val isDisposed: Boolean
            get() = disposed

        override fun onSuccess(value: ConsumerDowndetectorConfigCountryInfo) = Unit

        override fun onError(error: Throwable) = Unit
    }
}
