/*
 * Drives FavoritesDialogPresenter through small fakes and records every FavoritesDialogState it
 * emits, to check which dialog wins and what its main button does. Each test pushes favourite
 * states into a shared BehaviorSubject, which the fake controller hands to the presenter. A
 * mutable flag backs the fake push-permission delegate, and a list logs the extras dismissals.
 * Schedulers are swapped for the trampoline before each test and restored after it, so each
 * emission is in the states list before the call that caused it returns.
 */
package com.dranenor.downdetectorcore.business.favorites

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.overrideSchedulers
import com.badoo.reaktive.scheduler.trampolineScheduler
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.downdetectorcore.business.sitelist.RefreshState
import com.dranenor.downdetectorcore.business.sitelist.SiteListLoader
import com.dranenor.downdetectorcore.business.sitelist.SiteListState
import com.dranenor.downdetectorcore.business.sitelist.SiteRefresher
import com.dranenor.downdetectorcore.extras.AndroidDisposableScope
import com.dranenor.downdetectorcore.extras.DowndetectorFeatureStore
import com.dranenor.downdetectorcore.extras.DowndetectorFlags
import com.dranenor.downdetectorcore.extras.DowndetectorUserPreferences
import com.dranenor.downdetectorcore.extras.ExtrasSource
import com.dranenor.downdetectorcore.extras.SubscriptionStore
import com.dranenor.downdetectorcore.extras.SubscriptionType
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test

/**
 * The outage tab's favourites dialogs (the graph's favoritesDialogManager()): which one shows, and
 * what the main button stores.
 */
class FavoritesDialogPresenterTest {

    /**
     * Starts disabled. A BehaviorSubject replays its latest value, so a state pushed before
     * presenter() runs is the first one the new presenter sees.
     */
    private val favorites = BehaviorSubject<FavoriteSitesState>(FavoriteSitesState.FavoritesDisabledState)
    /**
     * Stays fixed in every test: the fake dismiss methods only log to dismissed and never push a
     * new value here.
     */
    private val preferences = BehaviorSubject(DowndetectorUserPreferences(false, true, false, false))
    /**
     * Names of the ExtrasSource dismissals the presenter called; the pro-banner dismissal is not
     * logged.
     */
    private val dismissed = mutableListOf<String>()
    /**
     * Backs shouldShowPushPermissionDialog and is cleared by setPushPermissionDialogShown, so its
     * value shows whether the presenter stored the push-permission dismissal.
     */
    private var pushPending = true
    /**
     * Collects the emissions of every presenter built in a test, since each one subscribes as soon
     * as it is created.
     */
    private val states = CopyOnWriteArrayList<FavoritesDialogState>()

    /** The presenter's work (and the subscription store's) runs on the caller's thread, so each state is there on return. */
    @Before
    fun runSchedulersInPlace() {
        overrideSchedulers(computation = { trampolineScheduler }, io = { trampolineScheduler })
    }

    @After
    fun restoreSchedulers() {
        // With no arguments this puts the default schedulers back, so the trampoline does not
        // carry into other test classes.
        overrideSchedulers()
    }

    /**
     * Wires a presenter to inert fakes: the list loader and refresher stay in Loading and Idle,
     * controller commands do nothing, push is flagged on and the feature is enabled. Only the
     * favourites subject, pushPending and the subscription type change between tests. The dialog
     * state is subscribed to before the presenter is returned, so its first state is already
     * recorded.
     */
    private fun presenter(type: SubscriptionType): FavoritesDialogPresenter {
        val controller = object : FavoritesController {
            override fun observeFavorites(): Observable<FavoriteSitesState> = favorites
            override fun fetchFavorites() {}
            override fun updateFavoriteSite(siteId: Int, added: Boolean) {}
            override fun cancel() {}
        }
        val push = object : DowndetectorPushPermissionDelegate {
            override fun shouldShowPushPermissionDialog() = pushPending
            override fun setPushPermissionDialogShown() {
                pushPending = false
            }
            override fun setDontShowAgain(dontShowAgain: Boolean) {}
        }
        val extras = object : ExtrasSource {
            override fun dismissPushIntro() { dismissed += "intro" }
            override fun dismissLegacy() { dismissed += "legacy" }
            override fun dismissProBanner() {}
            override fun dismissProDialog() { dismissed += "pro" }
            override fun observePreferences(): Observable<DowndetectorUserPreferences> = preferences
        }
        val list = object : SiteListLoader {
            override fun execute(isPullToRefresh: Boolean, pushSiteId: Int?) {}
            override fun cancel() {}
            override val state: Observable<SiteListState> = BehaviorSubject(SiteListState.Loading)
        }
        val refresh = object : SiteRefresher {
            override val state: Observable<RefreshState> = BehaviorSubject(RefreshState.Idle)
            override fun execute(refreshSiteDetails: Boolean, pushSiteId: Int?, shouldPullToRefresh: Boolean) {}
        }
        val flags = object : DowndetectorFlags {
            override val ddPushEnabled = true
        }
        val features = DowndetectorFeatureStore().apply { setDowndetectorEnabled(true) }
        val subscription = SubscriptionStore().apply { setSubscription(type, 3) }
        return FavoritesDialogPresenter(flags, push, controller, list, refresh, extras, features, subscription,
            AndroidDisposableScope()).also { manager -> manager.observeDialogState().subscribe { states += it } }
    }

    /**
     * Checks the latest emission. With no emissions, lastOrNull gives null and the assertion fails
     * instead of throwing.
     */
    private fun assertState(expected: FavoritesDialogState) {
        assertEquals(expected, states.lastOrNull())
    }

    @Test
    fun pushPermissionOutranksLegacyAndIsStoredOnceDismissed() {
        // Both apply from the start: a favourite was just added, and a legacy user has not seen the notice.
        favorites.onNext(FavoriteSitesState.FavoritesAllowedState(listOf(7), added = true, maxFavorites = 3))
        // Built after the added state is pushed, so the first state it computes already has both
        // dialogs to choose from.
        val manager = presenter(SubscriptionType.LEGACY)
        assertState(FavoritesDialogState.PushPermission)

        manager.onPrimaryAction()
        assertState(FavoritesDialogState.Hidden)
        assertFalse(pushPending)
        // The dismissal hid the dialogs for now, so the legacy notice does not follow at once.
        favorites.onNext(FavoriteSitesState.FavoritesAllowedState(listOf(7), added = false, maxFavorites = 3))
        assertState(FavoritesDialogState.Hidden)
        // The push-permission button calls none of the ExtrasSource dismissals, so dismissLegacy
        // has not run.
        assertEquals(emptyList<String>(), dismissed)
    }

    @Test
    fun tooManyFavoritesOffersTheUpgradeOnlyBelowPro() {
        presenter(SubscriptionType.FREE)
        favorites.onNext(FavoriteSitesState.TooManyFavoritesState(listOf(1, 2, 3), maxFavorites = 3))
        assertState(FavoritesDialogState.TooManyFavoritesUpgradeDialog(SubscriptionType.FREE))

        // Without clearing, a PRO presenter that emitted nothing would leave the FREE state as the
        // last one and hide the failure.
        states.clear()
        // The subject still holds the TooManyFavoritesState, so this presenter receives it on
        // subscription without a new push.
        presenter(SubscriptionType.PRO)
        assertState(FavoritesDialogState.TooManyFavoritesMaxDialog(SubscriptionType.PRO))
    }

    @Test
    fun aClosedHeatMapDialogStaysClosed() {
        val manager = presenter(SubscriptionType.FREE)
        manager.onIntroRequested()
        assertState(FavoritesDialogState.Intro)

        // Its close button: the recompute that the dismissal starts must not bring it back.
        manager.onPrimaryAction()
        assertState(FavoritesDialogState.Hidden)
    }
}
