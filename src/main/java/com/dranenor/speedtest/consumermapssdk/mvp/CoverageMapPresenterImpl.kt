/*
 * Coordinates a coverage map, an interactor holding stored choices and prompts, analytics and an
 * attachable view. Construction subscribes to map state changes, camera moves and the prompt
 * stream. onViewPresented attaches the view and loads the config, which initializes the map; later
 * map states drive carrier selection, list pruning and display. Every subscription is handed the
 * shared disposables container, and onTerminateView clears it and detaches the view, so results
 * that arrive later reach no view.
 */
package com.dranenor.speedtest.consumermapssdk.mvp

import com.badoo.reaktive.completable.doOnBeforeComplete
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnBeforeSuccess
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.single
import com.badoo.reaktive.single.zipWith
import com.dranenor.speedtest.consumermapssdk.util.takeWithPredicate
import com.dranenor.kmm.framework.functional.Either
import com.dranenor.kmm.framework.functional.MaybeA
import com.dranenor.kmm.framework.functional.nothing
import com.dranenor.kmm.framework.functional.toOptional
import com.dranenor.kmm.framework.reaktive.alarmingCompletableObserverOf
import com.dranenor.kmm.framework.reaktive.alarmingCompletableObserverOfNoOp
import com.dranenor.kmm.framework.reaktive.alarmingObserverOf
import com.dranenor.kmm.framework.reaktive.alarmingSingleObserverOf
import com.dranenor.speedtest.consumermapssdk.core.ConsumerMapAnalytics
import com.dranenor.speedtest.consumermapssdk.core.CoverageCarrier
import com.dranenor.speedtest.consumermapssdk.core.CoverageConfig
import com.dranenor.speedtest.consumermapssdk.core.CoverageMap
import com.dranenor.speedtest.consumermapssdk.core.CoverageMapState
import com.dranenor.speedtest.consumermapssdk.core.TechType
import com.dranenor.speedtest.consumermapssdk.log.Log2
import com.dranenor.speedtest.consumermapssdk.prompt.ConsumerMapsPrompt

/**
 * Views reach it through the CoverageMapPresenter calls; map and interactor results come back
 * asynchronously and are turned into view calls.
 */
internal class CoverageMapPresenterImpl(
    private val coverageMap: CoverageMap,
    private val interactor: CoverageInteractor,
    private val analytics: ConsumerMapAnalytics
) : CoverageMapPresenter {
    private val logger = Log2("CoverageMapPresenterImpl.kt")

    /**
     * One container for every subscription made here, including those from init. onTerminateView
     * clears it rather than replacing it.
     */
    @Volatile
    private var disposables = CompositeDisposable()
    /**
     * Null before onViewPresented and after onTerminateView. Every view call uses a safe call, so
     * results arriving then are dropped.
     */
    private var viewInstance: CoverageView? = null

    /**
     * These subscriptions start at construction, before any view is attached. Effects such as
     * Idle's showLoading are lost until a view is present, which is why onViewPresented calls
     * showLoading itself.
     */
    init {
        coverageMap.stateChanges
            .subscribe(alarmingObserverOf(disposables) { newState ->
                handleCoverageMapStateChange(newState)
            })

        // Each camera move is persisted so onConfigAvailable can restore the map center and zoom
        // on the next initialization.
        coverageMap.cameraStateUpdates
            .subscribe(alarmingObserverOf(disposables) { cameraState ->
                // Map just moved to cameraState
                interactor.storeLastMapCameraState(cameraState)
                    .subscribe(alarmingCompletableObserverOfNoOp(disposables))
            })

        // Prompts are only shown while a view is attached; prompts emitted without one are not
        // replayed here.
        interactor.consumerMapsPromptsState()
            .subscribe(alarmingObserverOf(disposables) { prompt ->
                viewInstance?.showPrompt(prompt)
            })
    }

    /**
     * Only these four states produce view or map work. Any other state is only logged.
     */
    private fun handleCoverageMapStateChange(newState: CoverageMapState) {
        when (newState) {
            is CoverageMapState.Idle -> {
                viewInstance?.showLoading()
            }

            is CoverageMapState.MapLoaded -> viewInstance?.showMapLoaded()
            is CoverageMapState.CarriersLoaded -> {
                handleCarriersLoaded(newState)
            }

            is CoverageMapState.CoverageCarrierLoaded -> {
                handleCarrierCoverageLoaded(
                    selectedCarrier = newState.selectedCarrier,
                    visibleCarriers = newState.visibleCarriers
                )
            }

            else -> {
                logger.debug("Ignoring state $newState")
            }
        }
    }

    /**
     * Reads the stored carrier and picks a selection from the loaded carriers. A found carrier is
     * drawn on the map. Otherwise an empty list shows the empty state, and a non-empty list shows
     * the unknown-provider picker.
     */
    private fun handleCarriersLoaded(state: CoverageMapState.CarriersLoaded) {
        interactor.getSelectedCarrier()
            .flatMap { maybeSelectedCarrier ->
                findSelectedCarrier(state.carriers.toList(), maybeSelectedCarrier.toOptional())
            }
            .subscribe(alarmingSingleObserverOf(disposables) { selectedCarrierToVisibleCarriersPair ->
                val (maybeACarrier, visibleCarriers) = selectedCarrierToVisibleCarriersPair

                // toOptional gives null when the choice is nothing, which sends control into the
                // run branch.
                maybeACarrier.toOptional()?.let { selectedCarrier ->
                    setAndShowCarrier(selectedCarrier)
                } ?: run {
                    if (visibleCarriers.isEmpty()) {
                        viewInstance?.showEmptyCarriers()
                        viewInstance?.showAttributionIcon()
                    } else {
                        handleUnknownProvider(visibleCarriers)
                    }
                }
            })
    }

    /**
     * Pipeline: prune to the most-tested carriers, suffix duplicate names, sort by name, then pair
     * with the tech type. The separately passed selected item is built from selectedCarrier as
     * given, so it keeps the unsuffixed name even when its list entry got a country-code suffix.
     */
    private fun handleCarrierCoverageLoaded(
        selectedCarrier: CoverageCarrier,
        visibleCarriers: List<CoverageCarrier>
    ) {
        reduceCarrierList(visibleCarriers, selectedCarrier)
            .flatMap(::disambiguateCarrierNames)
            .flatMap(::sortCarriersByName)
            .zipWith(findSelectedTechType()) { carrierList, techType -> Pair(carrierList, techType) }
            .doOnBeforeSuccess {
                analytics.sendCoverageMapReady()
            }
            .subscribe(alarmingSingleObserverOf(disposables) { carriersAndTechType ->
                val sortedCarriers = carriersAndTechType.first
                viewInstance?.showCoverageCarriers(
                    sortedCarriers.map {
                        // Selection is matched by carrierId, not by name, because names may have
                        // been rewritten by disambiguateCarrierNames.
                        toUiCoverageCarrierItem(
                            carrier = it,
                            isSelected = (it.carrierId == selectedCarrier.carrierId)
                        )
                    },
                    toUiCoverageCarrierItem(
                        carrier = selectedCarrier,
                        isSelected = true
                    ),
                    carriersAndTechType.second
                )
                viewInstance?.showAttributionIcon()
            })
    }

    /**
     * The view is stored before anything asynchronous starts, so every callback below can reach
     * it.
     */
    override fun onViewPresented(view: CoverageView) {
        viewInstance = view
        view.showLoading()
        analytics.sendOpenMapsScreen()

        interactor.getCoverageConfig()
            .subscribe(alarmingSingleObserverOf(disposables) { maybeCoverageConfig ->
                onConfigAvailable(maybeCoverageConfig.toOptional())
            })
    }

    /**
     * The returned Completable is subscribed only to run it; no result is used here.
     */
    override fun onInitialLoadingCompleted() {
        interactor.getInitialPromptToShow()
            .subscribe(alarmingCompletableObserverOfNoOp(disposables))
    }

    /**
     * Order matters: the map is terminated, then the view is detached, then the subscriptions are
     * dropped.
     */
    override fun onTerminateView() {
        // The map is terminated explicitly together with the view.
        coverageMap.terminate()

        viewInstance = null
        // clear(true) disposes each held subscription and empties the container. This ends the
        // init subscriptions as well as any pending loads.
        disposables.clear(true)
    }

    /**
     * The prompt is dismissed in the view immediately, without waiting for the accepted state to
     * be stored.
     */
    override fun onUserAcceptedPrompt(prompt: ConsumerMapsPrompt) {
        viewInstance?.dismissPrompt(prompt)

        interactor.setPromptAsAccepted(prompt)
            .subscribe(alarmingCompletableObserverOfNoOp(disposables))
    }

    override fun onUserDoneWithTechTypeInfo() {
        viewInstance?.dismissTechTypeInfo()
    }

    override fun onUserOpenedDrawer() {
        analytics.sendOpenMapsDrawer()
    }

    /**
     * Same order as acceptance: dismiss first, then store the rejection.
     */
    override fun onUserRejectedPrompt(prompt: ConsumerMapsPrompt) {
        viewInstance?.dismissPrompt(prompt)

        interactor.setPromptAsRejected(prompt)
            .subscribe(alarmingCompletableObserverOfNoOp(disposables))
    }

    override fun onUserRequestedTechTypeInfo() {
        viewInstance?.showTechTypeInfo()
    }

    /**
     * Coverage for the chosen carrier is drawn right away. The list is then redrawn from the
     * view's own items with only the selection flags recomputed; no pruning or sorting happens
     * here.
     */
    override fun onUserSelectedCarrier(
        selectedCarrier: UICoverageCarrierItem,
        visibleCarriers: List<UICoverageCarrierItem>
    ) {
        // The conversion drops isSelected, which CoverageCarrier does not carry.
        setAndShowCarrier(toCoverageCarrier(selectedCarrier))

        updateSelectedCarrier(selectedCarrier, visibleCarriers)
            .zipWith(findSelectedTechType()) { carrierList, techType -> Pair(carrierList, techType) }
            .subscribe(alarmingSingleObserverOf(disposables) { carriersAndTechType ->
                viewInstance?.showCoverageCarriers(
                    carriers = carriersAndTechType.first,
                    selectedCarrier = selectedCarrier,
                    selectedTechType = carriersAndTechType.second
                )
                viewInstance?.showAttributionIcon()
            })
    }

    /**
     * The view's tech type changes just before the store completes. Afterwards the stored carrier
     * is re-read and its coverage redrawn with the new type; if no carrier is stored, nothing is
     * redrawn.
     */
    override fun onUserSelectedTechType(techType: TechType) {
        interactor.storeSelectedTechType(techType)
            .doOnBeforeComplete {
                viewInstance?.updateTechType(techType)
            }
            .subscribe(
                alarmingCompletableObserverOf(disposables) {
                    interactor.getSelectedCarrier()
                        .subscribe(alarmingSingleObserverOf(disposables) { maybeSelectedCarrier ->
                            maybeSelectedCarrier.toOptional()?.let {
                                coverageMap.showCoverageForCarrier(it, techType)
                            }
                        })
                }
            )
    }

    /**
     * Resolves the tech type first, defaulting to Best, so the map is always given a concrete
     * type.
     */
    private fun setAndShowCarrier(coverageCarrier: CoverageCarrier) {
        findSelectedTechType()
            .subscribe(alarmingSingleObserverOf(disposables) { techType ->
                coverageMap.showCoverageForCarrier(
                    carrier = coverageCarrier,
                    selectedTechType = techType
                )
            })
    }

    /**
     * Passing null as the selection means the pruning predicate only accepts user or default
     * carriers. Every resulting item is shown unselected.
     */
    private fun handleUnknownProvider(visibleCarriers: List<CoverageCarrier>) {
        reduceCarrierList(visibleCarriers, null)
            .flatMap(::disambiguateCarrierNames)
            .flatMap(::sortCarriersByName)
            .zipWith(findSelectedTechType()) { carrierList, techType -> Pair(carrierList, techType) }
            .doOnBeforeSuccess {
                analytics.sendCoverageMapReady()
            }
            .subscribe(alarmingSingleObserverOf(disposables) { carriersAndTechType ->
                val sortedCarriers = carriersAndTechType.first
                viewInstance?.showUnknownProvider(
                    sortedCarriers.map { toUiCoverageCarrierItem(it, isSelected = false) },
                    carriersAndTechType.second
                )
                viewInstance?.showAttributionIcon()
            })
    }

    /**
     * A null config and an incompatible device both fall through to showDeviceIncompatible.
     */
    private fun onConfigAvailable(maybeConfig: CoverageConfig?) {
        maybeConfig?.let { config ->
            if (config.isDeviceCompatible) {
                interactor.getLastMapCameraState()
                    .subscribe(alarmingSingleObserverOf(disposables) { maybeLastMapCameraState ->
                        val currentUserLocation = interactor.getCurrentUserLocation()
                        // A stored camera state wins. For example, with no stored state the map
                        // centers on the current user location at config.zoom.
                        val initParams = CoverageMap.InitParam(
                            coverageMapConfig = config,
                            currentUserLocation = currentUserLocation,
                            mapCenterWhenApplicable = maybeLastMapCameraState.toOptional()?.position
                                ?: currentUserLocation,
                            mapZoomWhenApplicable = maybeLastMapCameraState.toOptional()?.zoom
                                ?: config.zoom
                        )
                        coverageMap.initialize(initParams)
                    })
                // Returning here keeps the compatible path from reaching the incompatible message.
                return
            }
        }

        // config is null or the device is not compatible
        viewInstance?.showDeviceIncompatible()
    }

    /**
     * Priority: the carrier whose id matches the stored one, else the first isDefault carrier,
     * else the first isUserCarrier. For example, [A (default), B (user)] with a stored id matching
     * neither yields A. The full list is always returned alongside the choice for the fallback
     * display.
     */
    private fun findSelectedCarrier(
        carriers: List<CoverageCarrier>,
        selectedCarrier: CoverageCarrier?
    ): Single<Pair<MaybeA<CoverageCarrier>, List<CoverageCarrier>>> {
        return single { emitter ->
            // Filter a match
            // Or the default
            // Or the user's carrier, before defaulting to nothing
            val matchingCarrier = carriers.firstOrNull { carrier ->
                selectedCarrier?.carrierId == carrier.carrierId
            } ?: carriers.firstOrNull { it.isDefault } ?: carriers.firstOrNull { it.isUserCarrier }

            emitter.onSuccess(
                if (matchingCarrier != null) {
                    Pair(Either.Right(matchingCarrier), carriers)
                } else {
                    Pair(nothing(), carriers)
                }
            )
        }
    }

    /**
     * Shared by every display path, so a missing stored tech type always becomes Best.
     */
    private fun findSelectedTechType(): Single<TechType> {
        return interactor.getSelectedTechType()
            .map { maybeATechType ->
                maybeATechType.toOptional() ?: TechType.Best
            }
    }

    /**
     * sortedBy returns a new, stable-sorted list, so carriers with equal names keep their input
     * order.
     */
    private fun sortCarriersByName(carrierList: MutableList<CoverageCarrier>): Single<List<CoverageCarrier>> {
        return single { emitter ->
            emitter.onSuccess(carrierList.sortedBy { it.carrierName })
        }
    }

    /**
     * groupBy keeps first-appearance order of names. For example, two carriers named X with
     * country codes US and CA become "X US" and "X CA", while a unique name is left as is.
     */
    private fun disambiguateCarrierNames(original: MutableList<CoverageCarrier>): Single<MutableList<CoverageCarrier>> {
        return single { emitter ->
            val counted = original.groupBy { it.carrierName }
            val disambiguated: MutableList<CoverageCarrier> = mutableListOf()
            counted.values.forEach { carriers ->
                if (carriers.size > 1) {
                    // duplicate carrier names, mark each with the country code as postfix
                    disambiguated += carriers.map { carrier ->
                        carrier.withCarrierName(targetCarrierName = "${carrier.carrierName} ${carrier.countryCode}")
                    }
                } else {
                    // carrier is unique
                    disambiguated += carriers
                }
            }
            emitter.onSuccess(disambiguated)
        }
    }

    /**
     * Carriers are ordered by descending testCount before being passed to takeWithPredicate, with
     * PRUNING_MAX_MAP_PROVIDERS as n. The predicate accepts user, default or currently selected
     * carriers (matched by id).
     */
    private fun reduceCarrierList(
        from: Collection<CoverageCarrier>,
        selectedCarrier: CoverageCarrier?
    ): Single<MutableList<CoverageCarrier>> {
        return single { emitter ->
            emitter.onSuccess(
                from.sortedByDescending {
                    it.testCount
                }.takeWithPredicate(n = PRUNING_MAX_MAP_PROVIDERS) { coverageCarrier ->
                    if (coverageCarrier.isUserCarrier || coverageCarrier.isDefault) {
                        true
                    } else {
                        coverageCarrier.carrierId == selectedCarrier?.carrierId
                    }
                }.toMutableList()
            )
        }
    }

    /**
     * This is the inverse of toUiCoverageCarrierItem except for isSelected.
     */
    private fun toCoverageCarrier(item: UICoverageCarrierItem): CoverageCarrier {
        return CoverageCarrier(
            carrierId = item.carrierId,
            testCount = item.testCount,
            carrierName = item.carrierName,
            countryCode = item.countryCode,
            isUserCarrier = item.isUserCarrier,
            isDefault = item.isDefault
        )
    }

    private fun toUiCoverageCarrierItem(
        carrier: CoverageCarrier,
        isSelected: Boolean
    ): UICoverageCarrierItem {
        return UICoverageCarrierItem(
            carrierId = carrier.carrierId,
            testCount = carrier.testCount,
            carrierName = carrier.carrierName,
            countryCode = carrier.countryCode,
            isUserCarrier = carrier.isUserCarrier,
            isSelected = isSelected,
            isDefault = carrier.isDefault
        )
    }

    /**
     * Each item is copied with isSelected true only where its carrierId equals the chosen one.
     * Every other field and the list order are kept.
     */
    private fun updateSelectedCarrier(
        selectedCarrier: UICoverageCarrierItem,
        visibleCarriers: List<UICoverageCarrierItem>
    ): Single<List<UICoverageCarrierItem>> {
        return single { emitter ->
            emitter.onSuccess(
                visibleCarriers.map { carrierItem ->
                    carrierItem.copy(
                        isSelected = carrierItem.carrierId == selectedCarrier.carrierId
                    )
                }
            )
        }
    }

    companion object {
        /**
         * The limit given as n to takeWithPredicate in reduceCarrierList.
         */
        private const val PRUNING_MAX_MAP_PROVIDERS = 10
    }
}
