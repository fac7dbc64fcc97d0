/*
 * Adds a carrier vector source and fill layer to the map and publishes the carriers found in its
 * rendered features through an observable. The source-loaded, map-loaded and map-moved callbacks
 * post a LoadCarriersTask to the events buffer. The task asks the host for carrier JSON arrays,
 * decodes them, merges them by carrierId, combines them with the user's carriers and emits the
 * result. The tasks share the behavior subject, the nonempty-load flag and the cancel handle of
 * the pending extract request. Extraction does nothing until onFrameFullyRendered has added the
 * source and layer.
 */
package com.dranenor.speedtest.consumermapssdk.core

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.kmm.framework.functional.Either
import com.dranenor.kmm.framework.functional.MaybeA
import com.dranenor.kmm.framework.functional.nothing
import com.dranenor.speedtest.consumermapssdk.log.Log2
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

private const val CARRIERS_VECTOR_SOURCE_ID = "carriers"
private const val CARRIERS_FILL_LAYER_ID = "carriers-fill-layer"

class CarrierDataSourceImpl internal constructor(
    private val carriersSourceUrl: String,
    private val userCoverageCarrierProvider: UserCoverageCarrierProvider,
    private val eventsBuffer: MapBoxEventsBuffer,
    private val carriersQueryConfig: CarriersQueryConfig
) : CarrierDataSource {

    private var logger = Log2("CarrierDataSourceImpl")
    /**
     * Starts as nothing(), which is not an Either.Right, so the first emitCarriersIfDifferent call
     * always emits.
     */
    private val visibleCarriersSubject = BehaviorSubject<MaybeA<Collection<CoverageCarrier>>>(nothing())
    /**
     * Only ever goes from false to true. Once set, onMapViewSourceLoaded and onMapLoaded stop
     * loading, and only onMapMoved still triggers extraction.
     */
    private var hasLoadedNonemptyCarriersList = false
    /**
     * Holds the handle of the latest extract request, which is invoked before a new request starts
     * and by terminate.
     */
    private var cancelExtractRequest: (() -> Unit)? = null

    override fun getVisibleCarriersObservable(): Observable<MaybeA<Collection<CoverageCarrier>>> {
        return visibleCarriersSubject
    }

    override fun onFrameFullyRendered(mapboxHost: CoverageMap.MapboxHost) {
        // The fill layer is added only together with a newly added source, and
        // extractCarrierFromMapbox needs both ids present.
        if (!mapboxHost.hasSourceWithId(CARRIERS_VECTOR_SOURCE_ID)) {
            mapboxHost.addVectorSource(O2VectorSource(CARRIERS_VECTOR_SOURCE_ID, carriersSourceUrl))
            if (mapboxHost.hasLayerWithId(CARRIERS_FILL_LAYER_ID)) {
                mapboxHost.removeSourceWithId(CARRIERS_FILL_LAYER_ID)
            }
            mapboxHost.addCarriersFillLayer(
                O2FillLayer(
                    CARRIERS_FILL_LAYER_ID,
                    CARRIERS_VECTOR_SOURCE_ID,
                    0.0
                )
            )
        }
    }

    override fun onMapViewSourceLoaded(sourceId: String, mapboxHost: CoverageMap.MapboxHost) {
        // Loads events from other sources are ignored.
        if (sourceId == CARRIERS_VECTOR_SOURCE_ID && !hasLoadedNonemptyCarriersList) {
            loadCarriers(
                mapboxHost,
                delayMs = carriersQueryConfig.onCarriersSourceLoadDelayMillis,
                retryIntervalMs = carriersQueryConfig.onCarriersSourceLoadRetryTimeIntervalMillis,
                retryCount = carriersQueryConfig.onCarriersSourceLoadRetryCount,
                initialLoad = true
            )
        }
    }

    override fun onMapLoaded(mapboxHost: CoverageMap.MapboxHost) {
        if (!hasLoadedNonemptyCarriersList) {
            loadCarriers(
                mapboxHost,
                delayMs = carriersQueryConfig.onMapLoadDelayMillis,
                retryIntervalMs = carriersQueryConfig.onMapLoadRetryTimeIntervalMillis,
                retryCount = carriersQueryConfig.onMapLoadRetryCount,
                initialLoad = true
            )
        }
    }

    /**
     * Uses the defaults: no delay, no retries and not an initial load, so it emits only when the
     * set of carrier ids changes.
     */
    override fun onMapMoved(mapboxHost: CoverageMap.MapboxHost) {
        loadCarriers(mapboxHost)
    }

    override fun onMapViewCarrierSelectionChanged(carrier: CoverageCarrier, techType: TechType, mapboxHost: CoverageMap.MapboxHost) {
        // The selected carrier reaches the emitted list only on the next load, through
        // combineWithUserCoverageCarriers.
        userCoverageCarrierProvider.userSelectedCarrier = carrier
    }

    /**
     * Holds one extraction attempt. After an empty result it reposts itself until its retries run
     * out.
     */
    private inner class LoadCarriersTask(
        val tag: String,
        var host: CoverageMap.MapboxHost?,
        private val retryIntervalMs: Long,
        private val retryCount: Int,
        private val initialLoad: Boolean
    ) : MapBoxEventsBuffer.ConsumerMapTask {

        override fun run() {
            host?.let { host ->
                extractCarrierFromMapbox(host) { coverageCarriers ->
                    if (coverageCarriers.isEmpty() && retryCount > 0) {
                        // The retry uses retryIntervalMs as its delay and one retry fewer. For
                        // example, retryCount 2 with an interval of 500 gives up to three
                        // attempts, each posted 500 ms after an empty result.
                        loadCarriers(host, retryIntervalMs, retryIntervalMs, retryCount - 1, initialLoad)
                    } else {
                        hasLoadedNonemptyCarriersList = hasLoadedNonemptyCarriersList || coverageCarriers.isNotEmpty()
                        val carriers = combineWithUserCoverageCarriers(coverageCarriers)
                        // An initial load always emits, even an empty list after the retries run
                        // out, while later loads go through the id-set comparison.
                        if (initialLoad) {
                            visibleCarriersSubject.onNext(Either.Right(carriers))
                        } else {
                            emitCarriersIfDifferent(carriers)
                        }
                    }
                }
            }
        }

        /**
         * LoadCarriersTask does not override hashCode, so it uses the identity hash and each
         * instance has a different tag.
         */
        override fun tag() = tag + hashCode()

        override fun cancel() {
            // Once the host is cleared, run does nothing, and any extraction already started still
            // completes.
            host = null
        }

    }

    /**
     * Cancels only the pending extract request and leaves eventsBuffer untouched.
     */
    override fun terminate() {
        cancelExtractRequest?.invoke()
        cancelExtractRequest = null
    }

    private fun combineWithUserCoverageCarriers(coverageCarriers: Collection<CoverageCarrier>): Collection<CoverageCarrier> {
        val userCoverageCarriersMap = userCoverageCarrierProvider.userCoverageCarriers.associateBy { it.carrierId }
        // Starts from the user's carriers keyed by carrierId. A map carrier with the same id is
        // folded into that entry with withAddedTests instead of adding a second entry.
        val carriersMap = coverageCarriers.fold(userCoverageCarriersMap.toMutableMap()) { acc: MutableMap<Double, CoverageCarrier>, coverageCarrier: CoverageCarrier ->
            val carrier =
                acc[coverageCarrier.carrierId]?.withAddedTests(coverageCarrier.testCount) ?: coverageCarrier
            // For example, user carriers {1: A} and map carriers [id 1 with 5 tests, id 2] give
            // A.withAddedTests(5) and carrier 2.
            acc[coverageCarrier.carrierId] = carrier
            acc
        }
        // The selected carrier is added only when its id is absent, and it is not merged into an
        // existing entry.
        userCoverageCarrierProvider.userSelectedCarrier?.let { selectedCarrier ->
            if (!carriersMap.containsKey(selectedCarrier.carrierId)) {
                carriersMap[selectedCarrier.carrierId] = selectedCarrier
            }
        }
        return carriersMap.values
    }

    private fun emitCarriersIfDifferent(newCarriers: Collection<CoverageCarrier>) {
        val currentCarriers = visibleCarriersSubject.value
        if (currentCarriers is Either.Right) {
            val rightValue = currentCarriers.value
            val currentValue = rightValue.map { coverageCarrier -> coverageCarrier.carrierId }.toHashSet()
            val newValue = newCarriers.map { coverageCarrier -> coverageCarrier.carrierId }.toHashSet()
            // Compares carrier ids only, so a change in test counts alone does not emit. For
            // example, {1,2} against {2,1} does not emit, while {1} against {1,2} does.
            if (!currentValue.containsAll(newValue) || !newValue.containsAll(currentValue)) {
                visibleCarriersSubject.onNext(Either.Right(newCarriers))
            }
        } else {
            visibleCarriersSubject.onNext(Either.Right(newCarriers))
        }
    }

    private fun extractCarrierFromMapbox(mapboxHost: CoverageMap.MapboxHost, onCarriersExtracted: (Collection<CoverageCarrier>) -> Unit) {
        // If either id is missing, nothing happens: the callback is never called, no retry is
        // posted and no value is emitted.
        if (mapboxHost.hasSourceWithId(CARRIERS_VECTOR_SOURCE_ID) && mapboxHost.hasLayerWithId(CARRIERS_FILL_LAYER_ID)) {
            cancelExtractRequest?.invoke()
            cancelExtractRequest = mapboxHost.extractCarrierJsonArraysFromCarrierFeatures(
                CARRIERS_FILL_LAYER_ID,
                CARRIERS_VECTOR_SOURCE_ID,
                object : CoverageMap.MapboxHost.Callback<List<String>, String> {
                    // A failure only logs, so onCarriersExtracted is not called and no retry
                    // follows.
                    override fun onFailed(error: String) {
                        logger.debug("failed to extract carrier JSON arrays: $error")
                    }

                    override fun onSuccess(result: List<String>) {
                        val carriers = mapCoverageCarriersFromCoverageCarrierJsonArrays(result)
                        logger.info("carriers: $carriers")
                        onCarriersExtracted(carriers)
                    }
                }
            ) ?: run {
                logger.debug("failed to extract carrier JSON array")
                null
            }
        }
    }

    private fun loadCarriers(
        mapboxHost: CoverageMap.MapboxHost,
        delayMs: Long = 0,
        retryIntervalMs: Long = 500,
        retryCount: Int = 0,
        initialLoad: Boolean = false
    ) {
        val task = LoadCarriersTask("LoadCarriers", mapboxHost, retryIntervalMs, retryCount, initialLoad)
        // Removes a matching task before posting the new one, so a pending load is dropped in
        // favour of the latest one.
        eventsBuffer.removeTask(task)
        eventsBuffer.postTaskDelayed(task, delayMs)
    }

    private fun mapCoverageCarriersFromCoverageCarrierJsonArrays(coverageCarrierJsonArrays: List<String>): Collection<CoverageCarrier> {
        val carriersMap = mutableMapOf<Double, CoverageCarrier>()
        // Each string is decoded as a JSON array of carriers. A malformed string is logged and
        // skipped while the others still count. Duplicates across arrays merge by carrierId; for
        // example, id 3 with 4 tests and then with 6 tests becomes the first carrier
        // withAddedTests(6).
        coverageCarrierJsonArrays.forEach { coverageCarrierJsonArray ->
            try {
                Json.decodeFromString<List<CoverageCarrier>>(coverageCarrierJsonArray)
                    .forEach { coverageCarrier ->
                        val carrier = carriersMap[coverageCarrier.carrierId]?.withAddedTests(coverageCarrier.testCount)
                            ?: coverageCarrier
                        carriersMap[coverageCarrier.carrierId] = carrier
                    }
            } catch (e: SerializationException) {
                logger.debug("serialization exception: $e")
            }
        }
        return carriersMap.values
    }

}
