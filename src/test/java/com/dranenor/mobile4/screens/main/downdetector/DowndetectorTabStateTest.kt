/*
 * Builds the outage tab's pipeline through DowndetectorModule.provideMainInteractor,
 * provideMainController and providePresenter, with every input a reflective fake that answers from
 * a method-name table. Each fake stream is a Reaktive BehaviorSubject, so it has a current value
 * from the start, and the dialog subject is kept so the test can push a new favourites state
 * midway. States reach the subscriber through the main thread, so firstOnMain drives the
 * Robolectric main looper until one arrives.
 */
package com.dranenor.mobile4.screens.main.downdetector

import android.app.Application
import android.os.Looper
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.downdetectorcore.business.favorites.FavoritesDialogManager
import com.dranenor.downdetectorcore.business.favorites.FavoritesDialogState
import com.dranenor.downdetectorcore.business.report.IndicatorReportApi
import com.dranenor.downdetectorcore.business.report.IndicatorReportResult
import com.dranenor.downdetectorcore.business.sitedetail.SiteDetailUseCase
import com.dranenor.downdetectorcore.business.sitelist.SiteListLoader
import com.dranenor.downdetectorcore.business.sitelist.SiteListState
import com.dranenor.downdetectorcore.extras.SubscriptionType
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics
import com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout
import com.dranenor.speedtest.downdetector.presentation.main.DrawerState
import com.dranenor.speedtest.downdetector.presentation.main.ScreenState
import com.dranenor.speedtest.downdetector.presentation.main.ScreenState2
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * The outage tab's screen state as DowndetectorModule builds it (MainStateSourceImpl,
 * DowndetectorPresenter, the Rx bridge the fragment subscribes to): a loaded site list shows the
 * list drawer without a dialog, and the favourites limit reaching the tab becomes its dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DowndetectorTabStateTest {

    /**
     * Each call is answered by method name alone, arguments ignored; a method not listed returns
     * null.
     */
    private inline fun <reified T> fake(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.firstOrNull { it.first == method.name }?.second
        } as T

    /** The first state, delivered on the main looper (the view's states arrive through the main scheduler). */
    private fun <T : Any> io.reactivex.Observable<T>.firstOnMain(): T {
        // test() subscribes at once; the loop runs posted main-looper work in 16 ms steps and
        // sleeps 10 ms so work from other threads can post, until a value arrives or 5 seconds
        // pass.
        val seen = test()
        val deadline = System.currentTimeMillis() + 5_000
        while (seen.valueCount() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
        // If nothing arrived by the deadline, first() throws NoSuchElementException and the test
        // fails here.
        return seen.values().first()
    }

    @Test
    fun siteListAndFavouritesLimitReachTheTab() {
        // Starts Hidden so the first screen states carry no dialog; the test later pushes the
        // limit state into this same subject.
        val dialogs = BehaviorSubject<FavoritesDialogState>(FavoritesDialogState.Hidden)
        val module = DowndetectorModule()
        val source = module.provideMainInteractor(
            fake<SiteListLoader>("getState" to BehaviorSubject<SiteListState>(SiteListState.DoneLoading(emptyList()))),
            fake<SiteDetailUseCase>("getState" to BehaviorSubject<Any>(Unit)),
            fake<IndicatorReportApi>("getState" to BehaviorSubject<IndicatorReportResult>(IndicatorReportResult.Idle)),
            fake<DisplayLayout>("observeTablet" to BehaviorSubject(false)),
            fake<DowndetectorNavigator>("observeDestination" to BehaviorSubject<NavigationDestination>(NavigationDestination.SiteList)),
            fake<FavoritesDialogManager>("observeDialogState" to dialogs),
        )
        val presenter = module.providePresenter(module.provideMainController(source, fake<DowndetectorAnalytics>()))
        // autoConnect subscribes upstream once, at the first firstOnMain, and replay keeps every
        // state from then on, so the second filter also sees states emitted before it subscribed.
        val states = presenter.observeScreenState().replay().autoConnect()
        presenter.onReady()

        // Filtering on a loaded drawer skips any earlier states until the empty site list has been
        // applied.
        val listed = states.filter { it.drawerState is DrawerState.SiteListLoaded }.firstOnMain()
        assertTrue(listed is ScreenState.SiteListState)
        assertEquals(ScreenState2.EmptyState, listed.dialogState)

        // The free-tier max-favourites state is expected to surface as PermissionState in the
        // screen's dialog slot.
        dialogs.onNext(FavoritesDialogState.TooManyFavoritesMaxDialog(SubscriptionType.FREE))
        val limited = states.filter { it.dialogState != ScreenState2.EmptyState }.firstOnMain()
        assertEquals(ScreenState2.PermissionState, limited.dialogState)
    }
}
