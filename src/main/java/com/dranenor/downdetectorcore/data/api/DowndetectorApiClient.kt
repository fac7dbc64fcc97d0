package com.dranenor.downdetectorcore.data.api

import com.badoo.reaktive.completable.g
import com.badoo.reaktive.completable.h
import com.badoo.reaktive.disposable.c
import com.badoo.reaktive.single.l
import com.badoo.reaktive.single.m
import com.badoo.reaktive.single.n
import com.badoo.reaktive.single.o
import com.badoo.reaktive.single.s
import com.badoo.reaktive.utils.e
import com.dranenor.consumer.downdetector.api.models.ConsumerDowndetectorConfig
import com.dranenor.consumer.downdetector.api.models.ConsumerDowndetectorConfigCountryInfo
import com.dranenor.downdetectorcore.data.api.config.DdConfigApi
import com.dranenor.downdetectorcore.data.api.config.DdConfigRepository
import com.dranenor.downdetectorcore.data.api.country.CountryProvider
import com.dranenor.downdetectorcore.data.datasources.LocationDataSource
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
    private val locationSource: LocationDataSource,
    httpClientConfigurator: HttpClientConfigurator,
    private val apiWrapper: DdConfigApi = DdConfigRepository(httpClientConfigurator),
) : TokenRetriever, CountryProvider {

    private val cachedModel = AtomicReference<ConsumerDowndetectorConfig?>(null)
    /**
     * Starts as a no-op so fetchModel can report results before any country subscriber exists.
     */
    private val observers = AtomicReference<n<ConsumerDowndetectorConfigCountryInfo>>(NoOpObserver())
    private val refreshing = AtomicReference(false)

    private fun bearerHeader(token: String) = "Bearer $token"

    private suspend fun fetchModel(): ConsumerDowndetectorConfig {
        // Without a location, latitude and longitude are sent as null.
        val point = locationSource.getLocation()
        val lat = point?.latitude
        val lon = point?.longitude
        val model = apiWrapper.ddConfigPost(
            consumerUrl = consumerUrl,
            apiKey = apiKey,
            deviceId = deviceId,
            platform = platform,
            latitude = lat,
            longitude = lon,
        )
        // The model is cached before the emitter is notified, so later token and country requests
        // reuse it.
        cachedModel.set(model)
        observers.get().onSuccess(model.countryInfo)
        return model
    }

    // Starts a fetch unless one is already running; errors are passed on to the current emitter.
    private fun scheduleFetch() {
        // A running fetch will notify the emitter current in observers when it ends, so no second
        // fetch starts.
        if (refreshing.get()) return
        subscribeAndForget(
            h.b(
                g.a(
                    h.c(com.badoo.reaktive.coroutinesinterop.a.a { fetchModel() }) { refreshing.set(true) },
                    { refreshing.set(false) },
                )
            ) { error ->
                refreshing.set(false)
                observers.get().onError(error)
            }
        )
    }

    /**
     * The next getBearerToken call fetches a fresh model.
     */
    override fun clearCachedModel() {
        cachedModel.set(null)
    }

    override suspend fun getBearerToken(): String {
        // The network is called only when nothing is cached.
        return bearerHeader(cachedModel.get()?.accessToken ?: fetchModel().accessToken)
    }

    override fun getCountrySingle(): l<ConsumerDowndetectorConfigCountryInfo> {
        // Cached country info is returned without a network call.
        cachedModel.get()?.countryInfo?.let { cached -> return s.b { cached } }
        return com.badoo.reaktive.plugin.a.d(
            object : l<ConsumerDowndetectorConfigCountryInfo> {
                override fun a(observer: o<ConsumerDowndetectorConfigCountryInfo>) {
                    val emitter = m.a(observer)
                    try {
                        // Replaces any earlier emitter, so only the latest subscriber receives the
                        // next fetch result.
                        observers.set(emitter)
                        scheduleFetch()
                    } catch (error: Throwable) {
                        e.f(error)
                        e.c(error, emitter::onError)
                    }
                }
            }
        )
    }

    private class NoOpObserver : n<ConsumerDowndetectorConfigCountryInfo> {
        private var disposed = false

        override fun b(disposable: c?) = Unit

        override val isDisposed: Boolean
            get() = disposed

        override fun onSuccess(value: ConsumerDowndetectorConfigCountryInfo) = Unit

        override fun onError(error: Throwable) = Unit
    }
}
