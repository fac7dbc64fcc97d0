/*
 * Fetches a configuration from the consumer config endpoint, sending the device's current
 * location, and caches it for two callers: country lookups and auth-token requests. Both check
 * `cachedConfig` first and fetch only when it is empty. Each fetch, whatever triggers it, stores
 * the result and hands its country info to whichever emitter `countryEmitter` currently holds.
 * `invalidateConfig` empties the cache so the next call fetches again.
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
import com.dranenor.downdetectorcore.data.api.config.ConfigApiWrapper
import com.dranenor.downdetectorcore.data.api.config.ConfigApiWrapperImpl
import com.dranenor.downdetectorcore.data.api.country.ConsumerCountryApi
import com.dranenor.downdetectorcore.data.datasources.DdUserLocationDataSource
import com.dranenor.kmm.framework.reaktive.subscribe
import java.util.concurrent.atomic.AtomicReference

internal class ConfigApiHandler(
    private val consumerUrl: String,
    private val apiKey: String,
    private val deviceId: String,
    private val platform: String,
    private val locationSource: DdUserLocationDataSource,
    httpClientConfigurator: HttpClientConfigurator,
    private val apiWrapper: ConfigApiWrapper = ConfigApiWrapperImpl(httpClientConfigurator)
) : AuthTokenRetriever, ConsumerCountryApi {

    /**
     * Null before the first successful fetch and after `invalidateConfig`.
     */
    private val cachedConfig: AtomicReference<ConsumerDowndetectorConfig?> = AtomicReference(null)
    /**
     * Starts as `EmptyEmitter`, so a fetch started by `retrieveAuthToken` with no country
     * subscriber waiting still has a target to notify.
     */
    private val countryEmitter: AtomicReference<SingleEmitter<ConsumerDowndetectorConfigCountryInfo>> =
        AtomicReference(EmptyEmitter())
    /**
     * Set only by the fetch that `fetchConfigIfNotFetching` starts.
     */
    private val retrieving = AtomicReference(false)

    /**
     * For example, "abc" becomes "Bearer abc".
     */
    private fun String.convertToToken() = "Bearer $this"

    private suspend fun fetchAndStoreConfig(): ConsumerDowndetectorConfig {
        // When no location is known, latitude and longitude are both passed as null.
        val location = locationSource.currentLocation

        val config = apiWrapper.ddConfigPost(
            url = consumerUrl,
            apiKey = apiKey,
            deviceId = deviceId,
            platform = platform,
            latitude = location?.lat,
            longitude = location?.lng
        )

        // The cache is filled before the emitter is notified.
        cachedConfig.set(config)
        countryEmitter.get().onSuccess(config.countryInfo)

        return config
    }

    private fun fetchConfigIfNotFetching() {
        // While an earlier fetch is still running, this returns at once, and the pending emitter
        // receives that fetch's result.
        if (retrieving.get()) {
            return
        }
        subscribe(
            completableFromCoroutine { fetchAndStoreConfig() }
                .doOnBeforeSubscribe { retrieving.set(true) }
                .doOnAfterFinally { retrieving.set(false) }
                .doOnBeforeError {
                // On failure, the error also reaches the waiting country subscriber.
                retrieving.set(false)
                countryEmitter.get().onError(it)
            }
        )
    }

    override fun getUserCurrentCountry(): Single<ConsumerDowndetectorConfigCountryInfo> {
        val config = cachedConfig.get()
        // A cached country is returned straight away, with no network call.
        config?.countryInfo?.let { info -> return singleFromFunction { info } }

        // The latest subscriber's emitter receives the country once the config has been fetched
        return single { emitter ->
            countryEmitter.set(emitter)
            fetchConfigIfNotFetching()
        }
    }

    override fun invalidateConfig() {
        // Only the cache is cleared; `countryEmitter` keeps whatever emitter it holds.
        cachedConfig.set(null)
    }

    override suspend fun retrieveAuthToken(): String {
        var config = cachedConfig.get()
        val token = config?.accessToken?.convertToToken()
        if (token != null) {
            return token
        }

        // Fetches in the caller's coroutine without checking or setting `retrieving`, and still
        // notifies the current country emitter.
        config = fetchAndStoreConfig()
        return config.accessToken.convertToToken()
    }

    // Placeholder emitter used while no subscriber is waiting for the country
    private class EmptyEmitter : SingleEmitter<ConsumerDowndetectorConfigCountryInfo> {
        /**
         * Nothing in this class ever sets it to true.
         */
        override var isDisposed: Boolean = false
            private set
        override fun onSuccess(value: ConsumerDowndetectorConfigCountryInfo) {}
        override fun onError(error: Throwable) {}
        override fun setDisposable(disposable: Disposable?) {}
    }
}
