/*
 * Turns the interactor's streams for site list, site details, navigation, favorites dialogs,
 * report results and layout into one stream of ScreenState, kept in a BehaviorSubject that the
 * view reads through observeEvents. Navigation decides which screen pipeline runs. Starting one
 * pipeline clears the other's subscriptions, and each pipeline combines a drawer from
 * DrawerStateReducer with the current dialog state. Report results run on their own pipeline
 * alongside: a failed or rate-limited report shows its drawer, and after a short delay the drawer
 * is rebuilt from the first value of each stream. The reducers and override checks read the last
 * emitted ScreenState, so the order of emissions matters.
 */
package com.dranenor.speedtest.downdetector.presentation.main

import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.completable.delay
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.zip
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.ObservableWrapper
import com.badoo.reaktive.observable.combineLatest
import com.badoo.reaktive.observable.distinctUntilChanged
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.firstOrComplete
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.mapNotNull
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.scan
import com.badoo.reaktive.observable.wrap
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.downdetectorcore.business.favorites.FavoritesDialogState
import com.dranenor.downdetectorcore.business.report.IndicatorReportResult
import com.dranenor.downdetectorcore.business.sitedetail.SiteDetailState
import com.dranenor.downdetectorcore.business.sitelist.SiteListState
import com.dranenor.downdetectorcore.domain.SiteStatus
import com.dranenor.downdetectorcore.extras.SubscriptionType.Companion.toLabel
import com.dranenor.kmm.framework.log.Logger
import com.dranenor.kmm.framework.reaktive.alarmingCompletableObserverOf
import com.dranenor.kmm.framework.reaktive.alarmingMaybeObserverOf
import com.dranenor.kmm.framework.reaktive.alarmingObserverOf
import com.dranenor.kmm.framework.reaktive.subscribeAndForget
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationDestination
import com.dranenor.speedtest.downdetector.presentation.sitedetail.HeatmapState
import kotlin.time.DurationUnit
import kotlin.time.toDuration


internal class DowndetectorPresenter(
    private val interactor: MainStateSource,
    private val drawerStateReducer: DrawerStateReducer,
    private val analytics: DowndetectorAnalytics,
) : MainView {
    private val logger = Logger("DowndetectorPresenter")
    /**
     * Holds subscriptions that live until onDestroy: the report indicator, navigation, the initial
     * site-list load and the delayed drawer closes.
     */
    private val mainDisposable = CompositeDisposable()
    /**
     * Each screen pipeline clears the other screen's group when it subscribes, so only one screen
     * feeds the drawer at a time.
     */
    private val siteListDisposable = CompositeDisposable()
    private val siteDetailsDisposable = CompositeDisposable()
    /**
     * Holds the one active layout subscription; both show methods clear it before subscribing
     * again, so an older drawer cannot overwrite a newer one when layout emits.
     */
    private val dialogDisposable = CompositeDisposable()

    /**
     * Starts on the site list with a loading drawer; its current value is read synchronously by
     * the reducer and override steps, and a new subscriber gets it at once.
     */
    private val stateSubject = BehaviorSubject<ScreenState>(
        ScreenState.SiteListState(
        drawer = DrawerState.Loading
    )
    )

    /**
     * Runs before onReady, so a first drawer can appear before the live pipelines start.
     */
    init {
        observeScreenChanges()
    }
    /**
     * Deferred, so clearing happens only when the returned completable is subscribed.
     */
    private fun disposeSiteDetails() = completableFromFunction {
        siteDetailsDisposable.clear()
    }
    private fun disposeSiteList() = completableFromFunction {
        siteListDisposable.clear()
    }


    /**
     * Zips the first value of each of the four streams into one MappingState and shows it once; if
     * any stream completes without a value, the zipped Maybe completes empty and nothing is shown.
     */
    private fun observeMappingState() {
        val disposable = CompositeDisposable()
        zip(
            interactor.observeSiteList().firstOrComplete(),
            interactor.observeSiteDetails().firstOrComplete(),
            interactor.observeNavigation().firstOrComplete(),
            interactor.observeDialogs().firstOrComplete(),
        ) { siteListState, siteDetailState, screen, dialogState ->
            mapMappingState(siteListState, siteDetailState, screen, dialogState)
        }
            .subscribe(alarmingMaybeObserverOf(disposable) { state ->
                disposable.dispose()
                // The local disposable is released as soon as the value arrives; a null drawer
                // means no change, so the current screen state stays.
                val drawerState = state.drawerState ?: return@alarmingMaybeObserverOf
                when (state.screen) {
                    NavigationDestination.SiteList -> showSiteListDrawer(drawerState, state.dialogState)
                    NavigationDestination.SiteDetails -> showDrawer(drawerState, state.dialogState)
                }
            })
    }

    private fun mapMappingState(
        siteListState: SiteListState,
        siteDetailState: SiteDetailState,
        screen: NavigationDestination,
        dialogState: FavoritesDialogState
    ): MappingState {
        // No report-drawer override is applied here, so a Dismissed, Empty or
        // ErrorSubmittingReport drawer gives way to whatever the reducer builds from the latest
        // site data.
        val drawerState = when (screen) {
            NavigationDestination.SiteList -> {
                drawerStateReducer.reduceSiteList(siteListState, stateSubject.value.drawerState)
            }
            NavigationDestination.SiteDetails -> {
                drawerStateReducer.reduceSiteDetail(siteDetailState, stateSubject.value.drawerState)
            }


        }


        return MappingState(drawerState, screen, dialogState)
    }

    /**
     * Only TooManyFavorites with a known account tier yields a label; any other dialog, or a null
     * tier, gives "unknown".
     */
    private fun resolveCompanyName(dialogState: FavoritesDialogState): String {
        return when (dialogState) {
            is FavoritesDialogState.TooManyFavorites -> {
                dialogState.accountTier?.let { it.toLabel() }
            }
            else -> null
        } ?: "unknown"
    }

    /**
     * One-shot setup from the first navigation value. For SiteList the local disposable stays
     * alive until the first site list state arrives; for SiteDetails it is disposed at once and a
     * loading drawer with no dialog is shown.
     */
    private fun observeScreenChanges() {
        val disposable = CompositeDisposable()
        interactor.observeNavigation().firstOrComplete().subscribe(alarmingMaybeObserverOf(disposable) { screen ->
            when (screen) {
                NavigationDestination.SiteList -> observeSiteListDrawer(disposable)
                NavigationDestination.SiteDetails -> {
                    disposable.dispose()
                    showDrawer(DrawerState.Loading, com.dranenor.downdetectorcore.business.favorites.FavoritesDialogState.Hidden)
                }
            }
        })
    }

    /**
     * Loading stays Loading, and any other first site list state becomes SiteListLoaded without
     * the entry animation.
     */
    private fun observeSiteListDrawer(disposable: Disposable) {
        interactor.observeSiteList()
            .firstOrComplete()
            .map { siteListState ->
                when (siteListState) {
                    SiteListState.Loading -> DrawerState.Loading
                    else -> DrawerState.SiteListLoaded(animateViewsIn = false)
                }
            }
            .subscribe(alarmingMaybeObserverOf(mainDisposable) { drawerState ->
                disposable.dispose()
                // Releases the navigation subscription's holder from observeScreenChanges once the
                // drawer is known.
                stateSubject.onNext(ScreenState.SiteListState(drawerState))
            })
    }

    /**
     * Only TooManyFavorites counts as visible for the account tier analytics.
     */
    private fun isDialogVisible(dialogState: FavoritesDialogState): Boolean {
        return dialogState is FavoritesDialogState.TooManyFavorites
    }

    /**
     * Runs for the presenter's whole life, whichever screen pipeline is active; any report,
     * navigation or dialog change recomputes the report drawer with the latest value of the other
     * two.
     */
    private fun observeReportIndicator() {
        combineLatest(
            interactor.observeReport(),
            interactor.observeNavigation(),
            interactor.observeDialogs(),
            ::mapReportIndicator,
        )
            .doOnBeforeNext(::trackReportIndicator)
            .subscribe(alarmingObserverOf(mainDisposable, ::applyReportState))
    }

    private fun mapReportIndicator(
        reportIndicatorState: IndicatorReportResult,
        currentScreen: NavigationDestination,
        dialogState: FavoritesDialogState,
    ): MappingState {
        // A result not matched here gives null, which the later steps skip, so the current drawer
        // stays.
        val drawerState = when (reportIndicatorState) {
            is IndicatorReportResult.Loading -> DrawerState.Dismissed
            is IndicatorReportResult.RateLimited -> DrawerState.Empty
            is IndicatorReportResult.Error -> {
                DrawerState.ErrorSubmittingReport(
                    siteId = reportIndicatorState.id,
                    siteName = reportIndicatorState.siteName,
                    slug = reportIndicatorState.slug,
                    indicatorName = reportIndicatorState.indicatorName,
                    exception = reportIndicatorState.exception,
                )
            }
            else -> null
        }

        return MappingState(drawerState, currentScreen, dialogState)
    }

    /**
     * Runs before applyReportState for the same value; both Empty and an error drawer schedule a
     * rebuild, so these drawers stay only for the delay.
     */
    private fun trackReportIndicator(state: MappingState) {
        val drawerState = state.drawerState ?: return
        if (drawerState == DrawerState.Empty) {
            scheduleDrawerClose()
        } else if (drawerState is DrawerState.ErrorSubmittingReport) {
            analytics.logIndicatorError(
                siteName = drawerState.siteName,
                slug = drawerState.slug,
                id = drawerState.siteId,
                indicatorName = drawerState.indicatorName,
                exception = drawerState.exception.toString(),
            )
            scheduleDrawerClose()
        }
    }

    /**
     * SiteList gets its own layout mapping; every other destination uses the site details
     * rendering.
     */
    private fun applyReportState(state: MappingState) {
        val drawerState = state.drawerState ?: return
        when (state.screen) {
            NavigationDestination.SiteList -> showSiteListDrawer(drawerState, state.dialogState)
            else -> showDrawer(drawerState, state.dialogState)
        }
    }

    /**
     * Clears the site list group before subscribing. Scan passes the first drawer and dialog pair
     * through unchanged, so only later pairs reach the analytics checks.
     */
    private fun observeSiteDetails() {
        logger.debug("--- Observing Site Details ---")
        combineLatest(
            siteDetailsDrawerState(),
            interactor.observeDialogs(),
            ::combineDrawerDialog,
        )
            .doOnBeforeSubscribe { disposeSiteListOnStart() }
            .scan(::trackDialogChange)
            .subscribe(alarmingObserverOf(siteDetailsDisposable, ::applySiteDetails))
    }

    /**
     * Pairs a non-null drawer with its dialog for the scan steps; unlike MappingState it carries
     * no screen.
     */
    private data class DdMappingState(
        val drawerState: DrawerState,
        val dialogState: FavoritesDialogState,
    )

    private fun combineDrawerDialog(
        drawerState: DrawerState,
        dialogState: FavoritesDialogState,
    ) = DdMappingState(drawerState, dialogState)

    private fun disposeSiteListOnStart() {
        disposeSiteList().subscribeAndForget()
    }

    /**
     * Logs transitions, not states: each event fires only when the previous pair lacked the
     * condition and the current one has it, so repeated emissions with the same dialog log once.
     */
    private fun trackDialogChange(
        previous: DdMappingState,
        current: DdMappingState,
    ): DdMappingState {
        // The company card event needs a loaded site details drawer for its id, name, slug and
        // status; the dialog moving into Intro over any other drawer logs nothing.
        val visibleDrawer = current.drawerState as? DrawerState.SiteDetailsLoaded
        if (visibleDrawer != null && previous.dialogState != com.dranenor.downdetectorcore.business.favorites.FavoritesDialogState.Intro
            && current.dialogState == FavoritesDialogState.Intro
        ) {
            analytics.logCompanyCardOpened(
                companyId = visibleDrawer.siteId,
                siteName = visibleDrawer.siteName,
                slug = visibleDrawer.slug,
                isActiveProblems = visibleDrawer.siteStatus == SiteStatus.DANGER,
            )
        }
        if (!isDialogVisible(previous.dialogState) && isDialogVisible(current.dialogState)) {
            analytics.logAccountTierViewed(resolveCompanyName(current.dialogState))
        }
        return current
    }

    private fun applySiteDetails(state: DdMappingState) {
        showDrawer(state.drawerState, state.dialogState)
    }

    /**
     * Each site details state is reduced against the drawer last emitted, and a report drawer
     * still showing then wins over the result.
     */
    private fun siteDetailsDrawerState(): Observable<DrawerState> {
        return interactor.observeSiteDetails()
            .map(::mapSiteDetailsDrawer)
            .map(::keepDrawerOverride)
    }

    private fun mapSiteDetailsDrawer(siteDetailState: SiteDetailState) =
        drawerStateReducer.reduceSiteDetail(siteDetailState, stateSubject.value.drawerState)

    // A report drawer that is currently shown is kept over incoming drawer updates.
    private fun keepDrawerOverride(newDrawerState: DrawerState): DrawerState {
        val current = stateSubject.value.drawerState
        return when (current) {
            is DrawerState.Dismissed,
            is DrawerState.Empty,
            is DrawerState.ErrorSubmittingReport,
            -> current
            else -> newDrawerState
        }
    }

    /**
     * Same shape as observeSiteDetails: clears the site details group on subscribe, and its scan
     * only logs the account tier dialog opening.
     */
    private fun observeSiteList() {
        logger.debug("--- Observing Site List ---")
        combineLatest(
            siteListDrawerState(),
            interactor.observeDialogs(),
            ::combineSiteListDrawer,
        )
            .doOnBeforeSubscribe { disposeSiteDetailsOnStart() }
            .scan(::trackDialogOpened)
            .subscribe(alarmingObserverOf(siteListDisposable, ::applySiteList))
    }

    private fun combineSiteListDrawer(
        drawerState: DrawerState,
        dialogState: FavoritesDialogState,
    ) = DdMappingState(drawerState, dialogState)

    private fun disposeSiteDetailsOnStart() {
        disposeSiteDetails().subscribeAndForget()
    }

    private fun trackDialogOpened(
        prev: DdMappingState,
        current: DdMappingState,
    ): DdMappingState {
        if (!isDialogVisible(prev.dialogState) && isDialogVisible(current.dialogState)) {
            analytics.logAccountTierViewed(resolveCompanyName(current.dialogState))
        }
        return current
    }

    private fun applySiteList(value: DdMappingState) {
        showSiteListDrawer(value.drawerState, value.dialogState)
    }

    /**
     * Null reducer results are dropped, so combineLatest emits nothing until the reducer has
     * returned a drawer at least once.
     */
    private fun siteListDrawerState(): Observable<DrawerState> {
        return interactor.observeSiteList()
            .mapNotNull(::mapSiteListDrawer)
            .map(::keepSiteListDrawer)
    }

    // A report drawer that is currently shown is kept over incoming drawer updates.
    private fun keepSiteListDrawer(newDrawerState: DrawerState): DrawerState {
        val current = stateSubject.value.drawerState
        return when (current) {
            is DrawerState.Dismissed,
            is DrawerState.Empty,
            is DrawerState.ErrorSubmittingReport,
            -> current
            else -> newDrawerState
        }
    }

    private fun mapSiteListDrawer(siteListState: SiteListState): DrawerState? {
        // A null from the reducer means no change and is filtered out.
        return drawerStateReducer.reduceSiteList(
            siteListState,
            stateSubject.value.drawerState,
        )
    }

    /**
     * Called for every navigation emission from onReady, so each screen change starts that
     * screen's pipeline, which clears the other.
     */
    private fun onScreenRendered(screenRendered: NavigationDestination) {
        when (screenRendered) {
            NavigationDestination.SiteList -> observeSiteList()
            NavigationDestination.SiteDetails -> observeSiteDetails()
        }
    }

    /**
     * Pushes a site details state for every layout emission, with the layout flag inverted and the
     * dialog built from the loaded site's name and heatmap when the drawer has them.
     */
    private fun showDrawer(drawerState: DrawerState, dialogState: FavoritesDialogState) {
        // A dialog that is not Hidden is dropped, drawer included, while another dialog is already
        // on screen; a Hidden dialog always passes and closes it.
        if ((dialogState != FavoritesDialogState.Hidden) && (stateSubject.value.dialogState != ScreenState2.EmptyState)) {
            return
        }
        val visibleDrawer = drawerState as? DrawerState.SiteDetailsLoaded
        val d = toDialogState(dialogState, companyName = visibleDrawer?.siteName, heatmapState = visibleDrawer?.heatmapState)
        dialogDisposable.clear()
        interactor.observeLayout()
            .map(Boolean::not)
            .subscribe(alarmingObserverOf(dialogDisposable) { layout ->
                stateSubject.onNext(ScreenState.SiteDetailState(drawerState, layout, true, d))
            })
    }

    /**
     * Same guard as showDrawer, but the layout flag depends on the drawer. With layout true:
     * Loading and Initial give false, Hidden gives false by inverting it, SiteDetailsLoaded gives
     * true, and the list, report and error drawers pass true through.
     */
    private fun showSiteListDrawer(drawerState: DrawerState, dialogState: FavoritesDialogState) {
        if (dialogState != FavoritesDialogState.Hidden && (stateSubject.value.dialogState != ScreenState2.EmptyState)) {
            return
        }
        dialogDisposable.clear()
        interactor.observeLayout()
            .map { layout ->
                when (drawerState) {
                    is DrawerState.Loading -> false
                    is DrawerState.SiteListLoaded -> layout
                    is DrawerState.Hidden -> !layout
                    is DrawerState.Initial -> false
                    is DrawerState.Dismissed,
                    is DrawerState.Empty -> layout
                    is DrawerState.ErrorSubmittingReport -> layout
                    is DrawerState.SiteDetailsLoaded -> true
                }
            }
            .subscribe(alarmingObserverOf(dialogDisposable) { layoutState ->
                val d = toDialogState(dialogState, companyName = null, heatmapState = null)
                // Site list dialogs never get a company name or heatmap, so Intro here always maps
                // to EmptyState.
                stateSubject.onNext(ScreenState.SiteListState(drawerState, layoutState, d))
            })
    }

    // Rebuilds the drawer from the latest states once the report drawer has been shown briefly.
    private fun scheduleDrawerClose() {
        // Completes after 1700 ms on the main scheduler. For example, a rate-limited report shows
        // the Empty drawer, and 1.7 s later observeMappingState replaces it with the reducer's
        // drawer for the current screen.
        completableFromFunction {}
            .delay(1700L.toDuration(DurationUnit.MILLISECONDS), mainScheduler)
            .subscribe(alarmingCompletableObserverOf(mainDisposable) { reobserveMappingState() })
    }

    private fun reobserveMappingState() {
        observeMappingState()
    }

    /**
     * Each dialog state maps to one ScreenState2 case; Intro becomes a full-screen heatmap only
     * when both company name and heatmap are present, and otherwise shows as EmptyState, like
     * Hidden.
     */
    private fun toDialogState(
        dialogState: FavoritesDialogState,
        companyName: String?,
        heatmapState: HeatmapState?
    ): ScreenState2 {
        return when (dialogState) {
            FavoritesDialogState.Hidden -> {
                ScreenState2.EmptyState
            }
            FavoritesDialogState.Intro -> {
                if (companyName != null && heatmapState != null) {
                    ScreenState2.FullScreenHeatmap(companyName, heatmapState)
                } else {
                    ScreenState2.EmptyState
                }
            }
            FavoritesDialogState.Upgrade -> ScreenState2.SearchState
            FavoritesDialogState.EmptyList -> ScreenState2.ErrorState
            FavoritesDialogState.Refreshing -> ScreenState2.SettingsState
            FavoritesDialogState.PushPermission -> ScreenState2.ReadyState
            is FavoritesDialogState.TooManyFavoritesMaxDialog -> ScreenState2.PermissionState
            is FavoritesDialogState.TooManyFavoritesUpgradeDialog -> ScreenState2.PausedState
            FavoritesDialogState.Rating -> ScreenState2.RefreshingState
            FavoritesDialogState.LegacyUpgrade -> ScreenState2.LoadingState
            FavoritesDialogState.ProUpgrade -> ScreenState2.OfflineState
        }
    }

    /**
     * drawerState is nullable because both the reducer and mapReportIndicator use null to mean no
     * change.
     */
    private data class MappingState(
        val drawerState: DrawerState?,
        val screen: NavigationDestination,
        val dialogState: com.dranenor.downdetectorcore.business.favorites.FavoritesDialogState,
    )

    /**
     * distinctUntilChanged drops consecutive equal states, such as layout emissions that rebuild
     * the same ScreenState, and delivery happens on the main scheduler.
     */
    override fun observeEvents(): ObservableWrapper<ScreenState> {
        return stateSubject.distinctUntilChanged().observeOn(mainScheduler).wrap()
    }

    /**
     * Clearing disposes each held subscription but leaves the groups usable, so the pipelines
     * could subscribe again afterwards.
     */
    override fun onDestroy() {
        mainDisposable.clear()
        siteListDisposable.clear()
        siteDetailsDisposable.clear()
        dialogDisposable.clear()
    }

    override fun onReady() {
        observeReportIndicator()
        // This subscription keeps running, so every destination change starts the matching screen
        // pipeline.
        interactor.observeNavigation().subscribe(alarmingObserverOf(mainDisposable, ::onScreenRendered))
    }
}
