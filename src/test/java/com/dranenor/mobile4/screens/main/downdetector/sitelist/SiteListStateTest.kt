/*
 * Builds the site list view from SiteListModule over proxy fakes, each source a BehaviorSubject
 * holding one fixed state. The states are three loaded sites, a signed-in user, favourites 1 and 2
 * in a too-many state, a free subscription, and all preferences on. The view's state stream is
 * replayed so that each reader sees it from the start, and firstOnMain idles the main looper until
 * a value arrives. The test checks the delivery thread first, then the loaded state's favourite
 * split, star states, header and banner, and finally stops the view.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist

import android.app.Application
import android.os.Looper
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManager
import com.dranenor.downdetectorcore.business.favorites.FavoriteSitesState
import com.dranenor.downdetectorcore.business.favorites.signin.SignInState
import com.dranenor.downdetectorcore.business.favorites.signin.SignInStateSource
import com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCase
import com.dranenor.downdetectorcore.business.sitedetail.SiteDetailState
import com.dranenor.downdetectorcore.business.sitelist.RefreshState
import com.dranenor.downdetectorcore.business.sitelist.SearchInSiteListState
import com.dranenor.downdetectorcore.business.sitelist.SiteListLoader
import com.dranenor.downdetectorcore.business.sitelist.SiteRefresher
import com.dranenor.downdetectorcore.business.sitelist.SiteSearch
import com.dranenor.downdetectorcore.domain.Site
import com.dranenor.downdetectorcore.domain.SiteStatus
import com.dranenor.downdetectorcore.extras.DowndetectorFeatureManager
import com.dranenor.downdetectorcore.extras.DowndetectorFlags
import com.dranenor.downdetectorcore.extras.DowndetectorUserPreferences
import com.dranenor.downdetectorcore.extras.ExtrasKeyStore
import com.dranenor.downdetectorcore.extras.ExtrasSource
import com.dranenor.downdetectorcore.extras.SubscriptionType
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics
import com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout
import com.dranenor.speedtest.downdetector.presentation.sitelist.FavoriteHeaderState
import com.dranenor.speedtest.downdetector.presentation.sitelist.FavoriteState
import com.dranenor.speedtest.downdetector.presentation.sitelist.ProBannerState
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListState
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.Duration
import com.dranenor.downdetectorcore.business.sitelist.SiteListState as LoadState

/**
 * The outage tab's site list as SiteListModule builds it (data source, view model, the Rx view the
 * fragment subscribes to): favourites over a free plan's limit are split off and sorted, the other
 * rows' stars are disabled, and the header offers the upgrade.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SiteListStateTest {

    /**
     * A JDK proxy that answers each method by name from the given pairs, whatever the arguments,
     * and returns null for any method not listed.
     */
    private inline fun <reified T> fake(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.firstOrNull { it.first == method.name }?.second
        } as T

    /** The first state, delivered on the main looper (the view's states arrive through the main scheduler). */
    private fun <T : Any> io.reactivex.Observable<T>.firstOnMain(): T {
        // test() subscribes here, so this reader sees the first state only if the stream replays
        // values it emitted earlier.
        val seen = test()
        val deadline = System.currentTimeMillis() + 5_000
        while (seen.valueCount() == 0 && System.currentTimeMillis() < deadline) {
            // Each pass advances the main looper by 16 ms of fake time, so delayed main-thread
            // work can run, and then sleeps 10 ms of real time to let work on other threads
            // progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
        // Throws if no value arrived within five seconds.
        return seen.values().first()
    }

    /**
     * Only the id and the name vary between sites. Each site has a normal status, two graph points
     * and the epoch-zero time.
     */
    private fun site(id: Int, name: String) =
        Site(id, name, listOf(1, 2), SiteStatus.NORMAL, emptyList(), emptyList(), Instant.fromEpochMilliseconds(0), name, "", emptyMap())

    @Test
    fun favouritesOverTheFreeLimitAreSplitAndOfferTheUpgrade() {
        val module = SiteListModule()
        // Sites 1 (Beta) and 2 (Alpha) are the favourites in the too-many state, so the split is
        // expected to be sorted by name as Alpha, Beta. Gamma is left as the only regular row.
        val contract = module.provideSiteListContract(
            fake<SiteListLoader>("getState" to BehaviorSubject<LoadState>(LoadState.DoneLoading(listOf(site(1, "Beta"), site(2, "Alpha"), site(3, "Gamma"))))),
            fake<SiteRefresher>("getState" to BehaviorSubject<RefreshState>(RefreshState.Idle)),
            fake<SiteSearch>("getState" to BehaviorSubject<SearchInSiteListState>(SearchInSiteListState.Idle)),
            fake<GetSiteDetailsUseCase>("getState" to BehaviorSubject<SiteDetailState>(SiteDetailState.Idle)),
            fake<DisplayLayout>("observeTablet" to BehaviorSubject(false), "isTablet" to false),
            fake<DowndetectorAnalytics>(),
            fake<SignInStateSource>("getState" to BehaviorSubject<SignInState>(SignInState.SignedIn("7"))),
            fake<DowndetectorFavoritesManager>("observeFavorites" to BehaviorSubject<FavoriteSitesState>(FavoriteSitesState.TooManyFavoritesState(listOf(1, 2), 1))),
            fake<DowndetectorFlags>("getDdPushEnabled" to true),
            fake<ExtrasKeyStore>("observeSubscriptionType" to BehaviorSubject(SubscriptionType.FREE)),
            fake<DowndetectorFeatureManager>("observeFeatures" to BehaviorSubject(true)),
            fake<ExtrasSource>("observePreferences" to BehaviorSubject(DowndetectorUserPreferences(true, true, true, true))),
        )
        val view = module.provideSiteListView(contract)
        // replay().autoConnect() connects at the first subscriber and replays every state to later
        // ones, so both readers below start from the first state.
        val states = view.stateStream().replay().autoConnect()
        // onReady is called before anything subscribes. The replayed stream is only connected by
        // the first reader below.
        view.onReady()

        // The fragment renders what arrives, so the states must arrive on the main (UI) thread.
        val onMainThread = states.map { Looper.myLooper() == Looper.getMainLooper() }.firstOnMain()
        assertTrue(onMainThread)
        // ofType passes over any state that is not SitesLoaded and waits for the loaded list.
        val loaded = states.ofType(SiteListState.SitesLoaded::class.java).firstOnMain()
        assertEquals(listOf("Alpha", "Beta"), loaded.favoriteSites.map { it.name })
        // Gamma is the only non-favourite row, and its star is expected to be disabled while the
        // favourites are in the too-many state.
        assertEquals(listOf(FavoriteState.DISABLED), loaded.sites.map { it.favoriteState })
        assertEquals(FavoriteHeaderState.REMOVE_FAVORITES_UPGRADE, loaded.favoriteHeaderState)
        assertEquals(ProBannerState.UPGRADE, loaded.proBannerState)
        // Ends the view's work once the checks are done.
        view.stop()
    }
}
