/*
 * Combines the interactor's streams into one view state for two screens, a site list and a site
 * details view, and publishes it through a BehaviorSubject. Screen updates decide which of the two
 * screen pipelines is live, and each pipeline clears the other's subscriptions before it
 * subscribes. A separate report pipeline lets report-indicator drawer states take over, then
 * recomputes the normal drawer after a 1700 ms delay. The current value of viewState is shared
 * state: reducers, dialog checks and the loading-error flag all read it. The constructor seeds an
 * initial state, onReady starts the live pipelines, and onUnReady clears every subscription group.
 */
package com.dranenor.speedtest.downdetector.presentation.main

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.completable
import com.badoo.reaktive.completable.delay
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.zip
import com.badoo.reaktive.observable.ObservableWrapper
import com.badoo.reaktive.observable.combineLatest
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.firstOrComplete
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.scan
import com.badoo.reaktive.observable.wrap
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.map
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.downdetectorcore.business.favorites.DowndetectorDialogState
import com.dranenor.downdetectorcore.business.favorites.FavoriteSitesState
import com.dranenor.downdetectorcore.business.report.ReportIndicatorState
import com.dranenor.downdetectorcore.business.sitelist.RefreshSiteListState
import com.dranenor.downdetectorcore.business.sitelist.SiteListState
import com.dranenor.downdetectorcore.domain.SiteStatus
import com.dranenor.kmm.framework.log.Logger
import com.dranenor.kmm.framework.reaktive.alarmingCompletableObserverOf
import com.dranenor.kmm.framework.reaktive.alarmingMaybeObserverOf
import com.dranenor.kmm.framework.reaktive.alarmingObserverOf
import com.dranenor.kmm.framework.reaktive.alarmingSingleObserverOf
import com.dranenor.kmm.framework.reaktive.subscribe
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics
import com.dranenor.speedtest.downdetector.presentation.main.presenter.DowndetectorPresenter
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationDestination
import kotlin.time.Duration.Companion.milliseconds

class DowndetectorPresenterImpl(
    private val interactor: DowndetectorInteractor,
    private val drawerStateReducer: DrawerStateReducer,
    private val analytics: DowndetectorAnalytics,
) : DowndetectorPresenter {
    private val logger = Logger("DowndetectorPresenter")

    /**
     * Holds subscriptions that do not depend on the screen: screen updates, the report pipeline,
     * isTablet lookups and the delayed re-emission after a report.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds only the site list pipeline; observeSiteDetails clears it before subscribing, so the
     * two screen pipelines do not run together.
     */
    private val siteListDisposable = CompositeDisposable()
    /**
     * Holds only the site details pipeline; observeSiteList clears it in the same way.
     */
    private val siteDetailDisposable = CompositeDisposable()

    /**
     * Starting with a value means viewState.value can always be read, and the Loading drawer is
     * what lets showLoadingError become true on the first Initial result.
     */
    private val viewState: BehaviorSubject<DdViewState> =
        BehaviorSubject(DdViewState.SiteList(drawer = DrawerState.Loading))

    init {
        // Runs in the constructor, before onReady, so the view has a state built from the first
        // screen emission even before the live pipelines start.
        identifyInitialState()
    }

    /**
     * The BehaviorSubject replays the latest state to each new subscriber, delivered on the main
     * scheduler.
     */
    override fun observeViewState(): ObservableWrapper<DdViewState> = viewState.observeOn(mainScheduler).wrap()

    override fun onReady() {
        observeReportIndicators()
        // Each screen emission starts the pipeline for that destination, and that pipeline tears
        // down the other screen's subscriptions.
        interactor.screenUpdates().subscribe(alarmingObserverOf(disposables) {
            when (it) {
                NavigationDestination.SiteList -> observeSiteList()
                NavigationDestination.SiteDetails -> observeSiteDetails()
            }
        })
    }

    /**
     * CompositeDisposable.clear disposes the members but leaves the container usable, so a later
     * onReady can subscribe into the same groups again.
     */
    override fun onUnReady() {
        disposables.clear()
        siteListDisposable.clear()
        siteDetailDisposable.clear()
    }

    /**
     * The drawer comes from the reducer, fed with the current drawer; a null result becomes
     * Loading, and a report drawer already shown is kept instead of the reduced one.
     */
    private fun observeSiteList() {
        logger.debug("--- Observing Site List ---")
        // combineLatest emits only after all four sources have emitted once, and then again on
        // every change of any of them.
        combineLatest(
            interactor.siteListState()
                .map { siteList ->
                    drawerStateReducer.reduceSiteList(
                        siteListState = siteList,
                        currentDrawerState = viewState.value.drawerState,
                    ) ?: DrawerState.Loading
                }.map {
                    // Keep the report indicator while a report is in progress
                    if (viewState.value.drawerState is DrawerState.Dismissed
                        || viewState.value.drawerState is DrawerState.Empty
                        || viewState.value.drawerState is DrawerState.ErrorSubmittingReport
                    ) {
                        // For example, while a report is Processing the view shows Dismissed; a
                        // new site list emission yields Dismissed again until
                        // emmitViewStateAfterReport pushes another drawer.
                        viewState.value.drawerState
                    } else {
                        it
                    }
                },
            interactor.favoriteState(),
            interactor.refreshState(),
            interactor.dialogState()
        ) { drawerState, favoriteState, refreshState, dialogState ->
            DdMappingState(
                drawerState = drawerState,
                favoriteState = favoriteState,
                refreshState = refreshState,
                dialogState = dialogState
            )
        }
            .doOnBeforeSubscribe {
                // The completable's block runs when it is subscribed, so the site details group is
                // cleared before this stream subscribes.
                disposeSiteDetails().subscribe()
            }.subscribe(
                alarmingObserverOf(siteListDisposable) { mapping ->
                    pushSiteListViewState(
                        drawerState = mapping.drawerState,
                        favoriteSitesState = mapping.favoriteState,
                        refreshState = mapping.refreshState,
                        dialogState = mapping.dialogState
                    )
                }
            )
    }

    /**
     * Mirrors observeSiteList for the details screen; the reducer result is used without a Loading
     * fallback, and a scan step adds analytics for the heatmap dialog.
     */
    private fun observeSiteDetails() {
        logger.debug("--- Observing Site Details ---")
        combineLatest(
            interactor.siteDetailState()
                .map { siteList ->
                    drawerStateReducer.reduceSiteDetail(
                        siteDetailState = siteList,
                        currentDrawerState = viewState.value.drawerState
                    )
                }
                .map {
                    // Keep the report indicator while a report is in progress
                    if (viewState.value.drawerState is DrawerState.Dismissed
                        || viewState.value.drawerState is DrawerState.Empty
                        || viewState.value.drawerState is DrawerState.ErrorSubmittingReport
                    ) {
                        viewState.value.drawerState
                    } else {
                        it
                    }
                },
            interactor.favoriteState(),
            interactor.refreshState(),
            interactor.dialogState()
        ) { draweState, favoriteState, refreshState, dialogState ->
            DdMappingState(
                drawerState = draweState,
                favoriteState = favoriteState,
                refreshState = refreshState,
                dialogState = dialogState
            )
        }
            .doOnBeforeSubscribe {
                // Clears the site list group before subscribing, so a switch to details stops list
                // updates from pushing list view states.
                disposeSiteList().subscribe()
            }
            .scan { previousMappingState, currentMappingState ->
                // Detect dialog transitions and send analytics
                // If dialog state just changed to HeatmapDialog
                if (currentMappingState.drawerState is DrawerState.SiteDetailsLoaded && previousMappingState.dialogState != DowndetectorDialogState.HeatmapDialog && currentMappingState.dialogState == DowndetectorDialogState.HeatmapDialog) {
                    // Logs only on the transition into HeatmapDialog while details are loaded:
                    // None then HeatmapDialog logs once, HeatmapDialog then HeatmapDialog logs
                    // nothing.
                    analytics.logCompanyCardOpened(
                        companyId = currentMappingState.drawerState.siteId,
                        siteName = currentMappingState.drawerState.siteName,
                        slug = currentMappingState.drawerState.slug,
                        isActiveProblems = currentMappingState.drawerState.siteStatus == SiteStatus.DANGER
                    )
                }
                // Returning the current state makes it the previous state for the next comparison.
                currentMappingState
            }
            .subscribe(
                alarmingObserverOf(siteDetailDisposable) { mapping ->
                    pushSiteDetailsState(
                        drawerState = mapping.drawerState,
                        favoriteSitesState = mapping.favoriteState,
                        refreshState = mapping.refreshState,
                        dialogState = mapping.dialogState
                    )
                }
            )
    }

    /**
     * Observes report state and updates view state using the [viewState] subject.
     */
    private fun observeReportIndicators() {
        // Maps the report indicator to a drawer: Processing gives Dismissed, Success gives Empty,
        // Error gives ErrorSubmittingReport, and any other state gives null, which the subscriber
        // skips. The other four sources are combined so that a push carries the current screen,
        // favorites, refresh and dialog states.
        combineLatest(
            interactor.reportIndicatorState(),
            interactor.screenUpdates(),
            interactor.favoriteState(),
            interactor.refreshState(),
            interactor.dialogState()
        ) { reportState, currentScreen, favoriteState, refreshState, dialogState ->
            val drawerState = when (reportState) {
                is ReportIndicatorState.Processing -> DrawerState.Dismissed
                is ReportIndicatorState.Success -> DrawerState.Empty
                is ReportIndicatorState.Error -> DrawerState.ErrorSubmittingReport(
                    siteId = reportState.siteId,
                    siteName = reportState.siteName,
                    slug = reportState.siteSlug,
                    indicatorName = reportState.indicatorName,
                    exception = reportState.throwable
                )

                else -> null
            }
            // The drawer is nullable here because null means no report drawer should replace the
            // screen pipeline's drawer.
            MappingState(
                drawerState = drawerState,
                screen = currentScreen,
                favoriteState = favoriteState,
                refreshState = refreshState,
                dialogState = dialogState
            )
        }.doOnBeforeNext { mappingState ->
            // Side-effect to handle report completion events only
            val reportState = mappingState.drawerState ?: return@doOnBeforeNext

            // The side effects run for every combined emission; Dismissed has none, while Empty
            // and ErrorSubmittingReport both schedule a recomputation of the normal drawer.
            when (reportState) {
                DrawerState.Empty -> {
                    scheduleViewStateAfterReportDone()
                }

                is DrawerState.ErrorSubmittingReport -> {
                    // The exception is sent to analytics as its toString form.
                    analytics.logIndicatorError(
                        siteName = reportState.siteName,
                        slug = reportState.slug,
                        id = reportState.siteId,
                        indicatorName = reportState.indicatorName,
                        exception = reportState.exception.toString(),
                    )
                    scheduleViewStateAfterReportDone()
                }

                else -> {
                    // ignore other states
                }
            }
        }.subscribe(alarmingObserverOf(disposables) { mappingState ->
            val reportState = mappingState.drawerState ?: return@alarmingObserverOf
            // The else branch covers SiteDetails, the only other destination.
            when (mappingState.screen) {
                NavigationDestination.SiteList -> pushSiteListViewState(
                    drawerState = reportState,
                    favoriteSitesState = mappingState.favoriteState,
                    refreshState = mappingState.refreshState,
                    dialogState = mappingState.dialogState,
                )

                else -> pushSiteDetailsState(
                    drawerState = reportState,
                    favoriteSitesState = mappingState.favoriteState,
                    refreshState = mappingState.refreshState,
                    dialogState = mappingState.dialogState
                )
            }
        })
    }

    /**
     * Pushes a list view state unless the same dialog is already showing; drawer visibility
     * depends on the drawer state and on the device type that isTablet reports.
     */
    private fun pushSiteListViewState(
        drawerState: DrawerState,
        favoriteSitesState: FavoriteSitesState,
        refreshState: RefreshSiteListState,
        dialogState: DowndetectorDialogState,
    ) {
        // Check if any dialog is already showing and remains unchanged
        if (isAnyDialogShowingAndUnchanged(favoriteSitesState, dialogState)) {
            // Returning here keeps the view from being pushed again with a dialog it already
            // shows.
            return
        }

        // For example, SiteListLoaded is visible only on a tablet and Hidden only on a phone;
        // Loading and Initial are never visible, and SiteDetailsLoaded always is.
        interactor.isTablet()
            .map { isTablet ->
                when (drawerState) {
                    DrawerState.Loading -> false
                    is DrawerState.SiteListLoaded -> isTablet
                    is DrawerState.Hidden -> !isTablet
                    is DrawerState.Initial -> false
                    DrawerState.Dismissed -> isTablet
                    DrawerState.Empty -> isTablet
                    is DrawerState.ErrorSubmittingReport -> isTablet
                    is DrawerState.SiteDetailsLoaded -> true
                }
            }
            .subscribe(alarmingSingleObserverOf(disposables) {
                // HeatmapDialog has no branch here, so the list screen shows no dialog for it.
                val dialogUiState = when (dialogState) {
                    DowndetectorDialogState.PushOnboardingDialog -> DialogState.PushOnboarding
                    DowndetectorDialogState.PushPermissionDialog -> DialogState.PushPermission
                    else -> DialogState.None
                }
                // This runs after the isTablet result, so viewState.value is still the previously
                // pushed state when showLoadingError is computed.
                viewState.onNext(
                    DdViewState.SiteList(
                        drawer = drawerState,
                        drawerVisible = it,
                        showTooManyFavorites = favoriteSitesState is FavoriteSitesState.TooManyFavoritesState,
                        showLoadingError = viewState.value.drawerState is DrawerState.Loading
                                && drawerState is DrawerState.Initial
                                && refreshState is RefreshSiteListState.None,
                        showRefreshLoadingError = refreshState is RefreshSiteListState.ErrorRefreshing,
                        dialog = dialogUiState
                    )
                )
            })
    }

    /**
     * Pushes a details view state with the drawer always visible and a back button only when
     * isTablet is false; the same-dialog guard applies as for the list.
     */
    private fun pushSiteDetailsState(
        drawerState: DrawerState,
        favoriteSitesState: FavoriteSitesState,
        refreshState: RefreshSiteListState,
        dialogState: DowndetectorDialogState,
    ) {
        // Check if any dialog is already showing and remains unchanged
        if (isAnyDialogShowingAndUnchanged(favoriteSitesState, dialogState)) {
            return
        }

        val dialogUiState = when (dialogState) {
            DowndetectorDialogState.PushOnboardingDialog -> DialogState.PushOnboarding
            DowndetectorDialogState.PushPermissionDialog -> DialogState.PushPermission
            // The full-screen heatmap needs the name and heatmap data of loaded details; for any
            // other drawer no dialog is shown.
            DowndetectorDialogState.HeatmapDialog -> {
                when (drawerState) {
                    is DrawerState.SiteDetailsLoaded -> DialogState.FullScreenHeatmap(
                        name = drawerState.siteName,
                        heatmapState = drawerState.heatmapState
                    )

                    else -> DialogState.None
                }
            }

            else -> DialogState.None
        }

        // Negating isTablet makes showBackButton true on phones and false on tablets.
        interactor.isTablet()
            .map { !it }
            .subscribe(alarmingSingleObserverOf(disposables) {
                viewState.onNext(
                    DdViewState.SiteDetail(
                        drawer = drawerState,
                        showBackButton = it,
                        drawerVisible = true,
                        showTooManyFavorites = favoriteSitesState is FavoriteSitesState.TooManyFavoritesState,
                        showRefreshLoadingError = refreshState is RefreshSiteListState.ErrorRefreshing,
                        dialog = dialogUiState
                    )
                )
            })
    }

    /**
     * Check if any dialog is already showing and remains unchanged
     */
    private fun isAnyDialogShowingAndUnchanged(
        favoriteSitesState: FavoriteSitesState,
        dialogState: DowndetectorDialogState
    ): Boolean {
        // Because && binds tighter than ||, this is four pairs, each a shown dialog and its
        // matching new state; for example PushOnboarding shown with PushOnboardingDialog requested
        // returns true, while a different requested dialog returns false.
        val currentViewState = viewState.value

        // Each shown dialog is compared with the matching new state
        return currentViewState.showTooManyFavoritesDialog
                && favoriteSitesState is FavoriteSitesState.TooManyFavoritesState
                || currentViewState.dialogState == DialogState.PushOnboarding
                && dialogState is DowndetectorDialogState.PushOnboardingDialog
                || currentViewState.dialogState == DialogState.PushPermission
                && dialogState is DowndetectorDialogState.PushPermissionDialog
                || currentViewState.dialogState is DialogState.FullScreenHeatmap
                && dialogState is DowndetectorDialogState.HeatmapDialog
    }

    /**
     * Uses only the first screen emission; if screenUpdates completes without a value, the
     * constructor's default SiteList Loading state stays.
     */
    private fun identifyInitialState() {
        val disposable = CompositeDisposable()
        interactor.screenUpdates()
            .firstOrComplete()
            .subscribe(alarmingMaybeObserverOf(disposable) { screenRendered ->
                when (screenRendered) {
                    // The local disposable is handed over so the site list lookup can dispose it
                    // once it has a result.
                    NavigationDestination.SiteList -> identifySiteListInitialState(disposable)
                    NavigationDestination.SiteDetails -> {
                        // Details has no lookup to wait for, so the local group is disposed at
                        // once and a Loading drawer is pushed with neutral favorites, refresh and
                        // dialog states.
                        disposable.dispose()
                        pushSiteDetailsState(
                            drawerState = DrawerState.Loading,
                            favoriteSitesState = FavoriteSitesState.FavoritesDisabledState,
                            refreshState = RefreshSiteListState.None,
                            dialogState = DowndetectorDialogState.None
                        )
                    }
                }
            })
    }

    /**
     * Turns the first site list state into a drawer: Loading stays Loading, and any other state
     * becomes SiteListLoaded(false).
     */
    private fun identifySiteListInitialState(disposable: Disposable) {
        interactor.siteListState()
            .firstOrComplete()
            .map {
                if (it == SiteListState.Loading)
                    DrawerState.Loading
                else
                    DrawerState.SiteListLoaded(false)
            }.subscribe(alarmingMaybeObserverOf(disposables) { drawer ->
                disposable.dispose()
                // Pushed straight into the subject, without the dialog guard or an isTablet
                // lookup, so the fields not given keep the defaults of DdViewState.SiteList.
                viewState.onNext(
                    DdViewState.SiteList(drawer = drawer)
                )
            })
    }

    /**
     * Keeps the report drawer on screen for 1700 ms, then recomputes the normal view state; the
     * delay is registered in disposables, so onUnReady clears it too.
     */
    private fun scheduleViewStateAfterReportDone() {
        completable { emitter -> emitter.onComplete() }
            .delay(1700.milliseconds, mainScheduler)
            .subscribe(alarmingCompletableObserverOf(disposables) {
                emmitViewStateAfterReport()
            })
    }

    /**
     * zip takes the first value of each of the six sources and emits only when every one of them
     * yields a value. The reducer is fed the drawer still showing, the report state, so the pushed
     * drawer replaces it; once that drawer is none of the report states, the screen pipelines stop
     * holding the report drawer.
     */
    private fun emmitViewStateAfterReport() {
        val disposable = CompositeDisposable()
        zip(
            interactor.siteListState().firstOrComplete(),
            interactor.siteDetailState().firstOrComplete(),
            interactor.screenUpdates().firstOrComplete(),
            interactor.favoriteState().firstOrComplete(),
            interactor.refreshState().firstOrComplete(),
            interactor.dialogState().firstOrComplete()
        ) { siteListState, siteDetailState, screen, favoriteState, refreshState, dialogState ->
            val drawerState = when (screen) {
                NavigationDestination.SiteList -> drawerStateReducer.reduceSiteList(
                    siteListState = siteListState,
                    currentDrawerState = viewState.value.drawerState
                )

                NavigationDestination.SiteDetails -> drawerStateReducer.reduceSiteDetail(
                    siteDetailState = siteDetailState,
                    currentDrawerState = viewState.value.drawerState
                )
            }
            MappingState(
                drawerState = drawerState,
                screen = screen,
                favoriteState = favoriteState,
                refreshState = refreshState,
                dialogState = dialogState
            )
        }
            .subscribe(
                alarmingMaybeObserverOf(disposable) { mappingState ->
                    disposable.dispose()
                    // reduceSiteList can return null, and in that case nothing is pushed, unlike
                    // observeSiteList, which falls back to Loading.
                    val reportState = mappingState.drawerState ?: return@alarmingMaybeObserverOf
                    when (mappingState.screen) {
                        NavigationDestination.SiteList -> pushSiteListViewState(
                            drawerState = reportState,
                            favoriteSitesState = mappingState.favoriteState,
                            refreshState = mappingState.refreshState,
                            dialogState = mappingState.dialogState
                        )

                        NavigationDestination.SiteDetails -> pushSiteDetailsState(
                            drawerState = reportState,
                            favoriteSitesState = mappingState.favoriteState,
                            refreshState = mappingState.refreshState,
                            dialogState = mappingState.dialogState
                        )
                    }
                }
            )
    }

    /**
     * Snapshot used by the report pipeline and the post-report recomputation, where a null drawer
     * means nothing to push.
     */
    private data class MappingState(
        val drawerState: DrawerState?,
        val screen: NavigationDestination,
        val favoriteState: FavoriteSitesState,
        val refreshState: RefreshSiteListState,
        val dialogState: DowndetectorDialogState,
    )

    /**
     * Snapshot used by the screen pipelines, where a drawer is always present.
     */
    private data class DdMappingState(
        val drawerState: DrawerState,
        val favoriteState: FavoriteSitesState,
        val refreshState: RefreshSiteListState,
        val dialogState: DowndetectorDialogState,
    )

    /**
     * The clear runs only when the returned completable is subscribed, not when this method is
     * called.
     */
    private fun disposeSiteDetails(): Completable {
        return completable { observer ->
            siteDetailDisposable.clear()
            observer.onComplete()
        }
    }

    /**
     * Deferred in the same way; observeSiteDetails subscribes to it before its own stream
     * subscribes.
     */
    private fun disposeSiteList(): Completable {
        return completable { observer ->
            siteListDisposable.clear()
            observer.onComplete()
        }
    }
}
