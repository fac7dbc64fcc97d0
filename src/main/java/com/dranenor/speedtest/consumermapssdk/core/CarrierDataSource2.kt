/*
 * Loads the coverage carriers from the map's "carriers" vector source and publishes them through a
 * behavior subject. Map lifecycle callbacks each build a LoadCarriersTask and hand it to the
 * events buffer, cancelling a pending one first. The task queries feature keys on the carriers
 * fill layer and parses each returned string as a JSON array of carriers. While the result is
 * empty and retries remain, it reschedules itself. A result is then merged with the provider's
 * carriers and the selected carrier before it is emitted. carriersLoaded gates the style-loaded
 * and source-loaded triggers but not onMapReady, and cancelFallback holds the handle of the query
 * in flight.
 */
package com.dranenor.speedtest.consumermapssdk.core

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.kmm.framework.functional.Either
import com.dranenor.kmm.framework.functional.MaybeA
import com.dranenor.kmm.framework.functional.none
import com.dranenor.speedtest.consumermapssdk.log.Log2
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The older generation of the built [CarrierDataSourceImpl] (the carriers source of [CoverageMapImpl], over
 * [MapboxStyle.MapActions]), implementing [CarrierDataSourceContract].
 */
internal class CarrierDataSource2(
    private val carriersSourceUrl: String,
    private val userCoverageCarrierProvider: UserCoverageCarrierProvider,
    private val eventsBuffer: EventsBuffer,
    private val carriersQueryConfig: CarriersQueryConfig,
) : CarrierDataSourceContract {

    private val logger = Log2("CarrierDataSourceImpl")

    /**
     * Starts as none(), so subscribers see an empty value until the first load emits; new
     * subscribers receive the latest value.
     */
    private val carriersSubject = BehaviorSubject<MaybeA<Collection<CoverageCarrier>>>(none())
    /**
     * Set only once a query returned at least one carrier; after that, style-loaded and
     * source-loaded events stop scheduling loads.
     */
    private var carriersLoaded = false
    /**
     * Holds the handle returned by the last queryFeatureKeys call, or logFallbackFailure when that
     * call returned null; it is invoked before each new query and on terminate.
     */
    private var cancelFallback: (() -> Unit)? = null

    override fun onMapStyleLoaded(mapboxHost: MapboxStyle.MapActions) {
        if (!carriersLoaded) {
            // initialLoad true makes the result emit unconditionally instead of going through the
            // unchanged-ids check in publishCarriers.
            scheduleLoadTask(mapboxHost,
                carriersQueryConfig.onMapLoadDelayMillis,
                carriersQueryConfig.onMapLoadRetryTimeIntervalMillis,
                carriersQueryConfig.onMapLoadRetryCount,
                true)
        }
    }

    override fun addCarrierLayer(mapboxHost: MapboxStyle.MapActions) {
        // Source and layer are touched only when the source is absent; a leftover fill layer with
        // the same id is removed before the layer is added again over the new source.
        if (!mapboxHost.hasSource("carriers")) {
            mapboxHost.addSource(O2VectorSource("carriers", carriersSourceUrl))
            if (mapboxHost.hasLayer("carriers-fill-layer")) {
                mapboxHost.removeLayerById("carriers-fill-layer")
            }
            mapboxHost.addLayer(O2FillLayer(
                layerId = "carriers-fill-layer",
                sourceId = "carriers",
                0.0
            ))
        }
    }

    override fun onCarrierSelected(carrier: CoverageCarrier, techType: TechType, mapboxHost: MapboxStyle.MapActions) {
        // Only records the selection; mergeWithProvider later adds this carrier to the emitted
        // list when the query did not return its id.
        userCoverageCarrierProvider.userSelectedCarrier = carrier
    }

    override fun onMapReady(mapboxHost: MapboxStyle.MapActions) {
        // Uses the defaults of no delay, no retries and initialLoad false, so the result passes
        // the change check in publishCarriers; carriersLoaded does not gate this path.
        scheduleLoadTask(mapboxHost)
    }

    override fun onSourceLoaded(sourceId: String, mapboxHost: MapboxStyle.MapActions) {
        if (sourceId == "carriers" && !carriersLoaded) {
            scheduleLoadTask(mapboxHost,
                carriersQueryConfig.onCarriersSourceLoadDelayMillis,
                carriersQueryConfig.onCarriersSourceLoadRetryTimeIntervalMillis,
                carriersQueryConfig.onCarriersSourceLoadRetryCount,
                true)
        }
    }

    override fun terminate() {
        // Clear any in flight requests
        cancelFallback?.invoke()
        // Cleared so a later query does not invoke an old handle again.
        cancelFallback = null
    }

    override val carriers: Observable<MaybeA<Collection<CoverageCarrier>>>
        get() = carriersSubject

    private fun scheduleLoadTask(
        mapboxHost: MapboxStyle.MapActions,
        delayMillis: Long = 0L,
        retryIntervalMs: Long = 500L,
        retryCount: Int = 0,
        initialLoad: Boolean = false,
    ) {
        // Cancelling before scheduling lets a newer request replace a pending one; a task whose
        // cancel() ran has a null host, so its run() does nothing.
        val task = LoadCarriersTask("LoadCarriers", mapboxHost, retryIntervalMs, retryCount, initialLoad)
        eventsBuffer.cancel(task)
        eventsBuffer.schedule(task, delayMillis)
    }

    private inner class LoadCarriersTask(
        val tag: String,
        var host: MapboxStyle.MapActions?,
        private val retryIntervalMs: Long,
        private val retryCount: Int,
        private val initialLoad: Boolean,
    ) : EventsBuffer.EventTask {
        override fun tag(): String {
            // Every task shares the same tag text, so cancelling by a new task's tag also reaches
            // earlier pending tasks.
            return tag
        }

        override fun cancel() {
            host = null
        }

        override fun run() {
            host?.also {
                requestCarrierJson(it) { carriers ->
                    // Retry while no carriers were found and retries remain
                    if (carriers.isEmpty()) {
                        // With retryCount 2, an empty result reschedules with 1, then with 0, and
                        // a third empty result is emitted as an empty list merged with the
                        // provider's carriers; each retry waits retryIntervalMs.
                        if (retryCount <= 0) {
                            notifyCarriers(carriers)
                        } else {
                            scheduleLoadTask(it,
                                retryIntervalMs,
                                retryIntervalMs,
                                retryCount - 1,
                                initialLoad)
                        }
                    } else {
                        // The callback fires only on onSuccess, so a query error neither retries
                        // nor emits.
                        carriersLoaded = true
                        notifyCarriers(carriers)
                    }
                }
            }
        }

        private fun notifyCarriers(carriers: Collection<CoverageCarrier>) {
            val updatedCarriers = mergeWithProvider(carriers)
            if (initialLoad) {
                carriersSubject.onNext(Either.Right(updatedCarriers))
            } else {
                publishCarriers(updatedCarriers)
            }
        }
    }

    /**
     * When the source or the layer is missing, nothing is queried, the callback never fires and no
     * retry is scheduled.
     */
    private fun requestCarrierJson(mapboxHost: MapboxStyle.MapActions, callback: (Collection<CoverageCarrier>) -> Unit) {
        if (mapboxHost.hasSource("carriers")) {
            if (mapboxHost.hasLayer("carriers-fill-layer")) {
                // Clear any in flight requests
                cancelFallback?.invoke()

                cancelFallback =
                    mapboxHost.queryFeatureKeys(
                        layerId = "carriers-fill-layer",
                        featureKey = "carriers",
                        object : MapboxStyle.MapActions.MapboxCallback<List<String>, String> {
                            override fun onSuccess(result: List<String>) {
                                val carriers = parseCarrierJsonArrays(result)
                                logger.debug("carriers: $carriers")
                                callback(carriers)
                            }

                            override fun onError(error: String) {
                                logger.error("failed to extract carrier JSON arrays: $error")
                            }
                        }
                    ) ?: ::logFallbackFailure
            }
        }
    }

    private fun logFallbackFailure() {
        logger.error("failed to extract carrier JSON array")
    }

    /**
     * Carriers sharing a carrierId across arrays collapse into one entry. For example, arrays
     * holding id 1 with 3 tests and id 1 with 4 tests yield the first carrier with
     * withAddedTests(4) applied. An array that fails to decode is logged and skipped, and the
     * others still count.
     */
    private fun parseCarrierJsonArrays(coverageCarrierJsonArrays: List<String>): MutableCollection<CoverageCarrier> {
        val carriers: MutableMap<Double, CoverageCarrier> = mutableMapOf()

        coverageCarrierJsonArrays.forEach { jsonArray ->
            @Suppress("TooGenericExceptionCaught", "SwallowedException")
            try {
                for (updatedCarrier in Json.decodeFromString(
                    ListSerializer(CoverageCarrier.serializer()),
                    jsonArray)) {
                    val carrierKey = updatedCarrier.carrierId
                    val existingCarrier = carriers[updatedCarrier.carrierId]
                    val updatedByKey = existingCarrier?.withAddedTests(updatedCarrier.testCount)
                    if (updatedByKey != null) {
                        carriers[carrierKey] = updatedByKey
                    } else {
                        carriers[carrierKey] = updatedCarrier
                    }
                }
            } catch (e: SerializationException) {
                logger.error("serialization exception: $e")
            }
        }
        return carriers.values
    }

    private fun mergeWithProvider(coverageCarriers: Collection<CoverageCarrier>): Collection<CoverageCarrier> {
        // Starts from the provider's carriers keyed by id; a queried carrier with a known id
        // becomes providerCarrier.withAddedTests, and an unknown id is added as it is.
        val providerCarriers = userCoverageCarrierProvider.userCoverageCarriers.associateBy { it.carrierId }.toMutableMap()
        coverageCarriers.forEach { carrier ->
            val carrierKey = carrier.carrierId
            val providerCarrier = providerCarriers[carrierKey]
            val updatedCarrier = providerCarrier?.withAddedTests(carrier.testCount)
            providerCarriers[carrierKey] = updatedCarrier ?: carrier
        }
        val selectedCarrier = userCoverageCarrierProvider.userSelectedCarrier
        // The selected carrier is added only when its id is absent, so it stays listed even when
        // the query found no features for it.
        selectedCarrier?.apply {
            if (providerCarriers.containsKey(this.carrierId).not()) {
                providerCarriers[this.carrierId] = this
            }
        }
        return providerCarriers.values
    }

    /**
     * Emits only when the set of carrier ids changed or nothing has been emitted yet; changes in
     * test counts alone are not emitted.
     */
    private fun publishCarriers(newCarriers: Collection<CoverageCarrier>) {
        val current = carriersSubject.value
        if (current is Either.Right) {
            val oldKeys = current.value.map { it.carrierId }.toHashSet()
            val newKeys = newCarriers.map { it.carrierId }.toHashSet()
            // For example, old ids {1,2} and new ids {2,1} are equal sets and return early, while
            // {1,2} against {1,2,3} emits.
            if (oldKeys.containsAll(newKeys) && newKeys.containsAll(oldKeys)) {
                return
            }
        }
        carriersSubject.onNext(Either.Right(newCarriers))
    }
}
