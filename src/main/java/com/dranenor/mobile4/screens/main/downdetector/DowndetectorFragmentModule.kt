/*
 * Wires the outage tab's objects into one chain. The interactor is built from the site list, site
 * detail, report and refresh use cases, together with the display layout, the navigator, the
 * favourites manager and the dialog manager. The presenter wraps that interactor with a new drawer
 * reducer and analytics. The Android presenter turns the presenter's view-state stream into an
 * RxJava Observable, and the dialogs take that Android presenter. The user intent is built on its
 * own from overlapping dependencies plus analytics.
 */
package com.dranenor.mobile4.screens.main.downdetector

import android.content.Context
import com.dranenor.downdetectorcore.business.favorites.DowndetectorDialogManager
import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManager
import com.dranenor.downdetectorcore.business.report.ReportIndicatorForSiteUseCase
import com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCase
import com.dranenor.downdetectorcore.business.sitelist.GetSiteListUseCase
import com.dranenor.downdetectorcore.business.sitelist.RefreshSiteListUseCase
import com.dranenor.mobile4.app.homescreen.HomeScreenManager
import com.dranenor.mobile4.screens.main.downdetector.dialogs.DowndetectorDialogManagerImpl
import com.dranenor.mobile4.screens.main.downdetector.dialogs.DowndetectorDialogs
import com.dranenor.mobile4.screens.main.downdetector.dialogs.HomeScreenAnalytics
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics
import com.dranenor.speedtest.downdetector.presentation.main.AndroidDowndetectorPresenter
import com.dranenor.speedtest.downdetector.presentation.main.DdViewState
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorPresenterImpl
import com.dranenor.speedtest.downdetector.presentation.main.DrawerStateReducerImpl
import com.dranenor.speedtest.downdetector.presentation.main.presenter.DowndetectorPresenter
import io.reactivex.Observable
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorDisplayLayout
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorInteractor
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorInteractorImpl
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorUserIntent
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorUserIntentImpl
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator

/**
 * The outage tab's fragment module of the DowndetectorFragmentModule_* factories (the
 * DaggerDowndetectorComponent generation): the interactor over the use cases' state streams, the
 * user intent, the home-screen dialog shown once the site list has loaded, the presenter and
 * its Android (RxJava) face.
 */
class DowndetectorFragmentModule {

    /**
     * Passes its arguments straight through in the constructor's order. The dialog manager here is
     * the core DowndetectorDialogManager, not the DowndetectorDialogs built further down.
     */
    fun providesInteractor(
        siteListUseCase: GetSiteListUseCase,
        siteDetailUseCase: GetSiteDetailsUseCase,
        reportIndicatorForSiteUseCase: ReportIndicatorForSiteUseCase,
        displayLayout: DowndetectorDisplayLayout,
        navigator: DowndetectorNavigator,
        favoritesManager: DowndetectorFavoritesManager,
        refreshSiteListUseCase: RefreshSiteListUseCase,
        dialogManager: DowndetectorDialogManager,
    ): DowndetectorInteractor = DowndetectorInteractorImpl(
        siteListUseCase,
        siteDetailUseCase,
        reportIndicatorForSiteUseCase,
        displayLayout,
        navigator,
        favoritesManager,
        refreshSiteListUseCase,
        dialogManager,
    )

    /**
     * Takes the same report use case, favourites manager, site list use case and core dialog
     * manager types as the interactor, and adds the analytics the interactor does not take.
     */
    fun providesUserIntent(
        reportIndicatorForSiteUseCase: ReportIndicatorForSiteUseCase,
        downdetectorAnalytics: DowndetectorAnalytics,
        favoritesManager: DowndetectorFavoritesManager,
        getSiteListUseCase: GetSiteListUseCase,
        downdetectorDialogManager: DowndetectorDialogManager,
    ): DowndetectorUserIntent = DowndetectorUserIntentImpl(
        reportIndicatorForSiteUseCase,
        downdetectorAnalytics,
        favoritesManager,
        getSiteListUseCase,
        downdetectorDialogManager,
    )

    /**
     * Needs the Android presenter, so asking for the dialogs also builds the interactor, the
     * presenter and its RxJava wrapper first.
     */
    fun providesDowndetectorDialogLifeCycle(
        homeScreenManager: HomeScreenManager,
        context: Context,
        analytics: HomeScreenAnalytics,
        downdetectorPresenter: AndroidDowndetectorPresenter,
    ): DowndetectorDialogs = DowndetectorDialogManagerImpl(homeScreenManager, context, analytics, downdetectorPresenter)

    /**
     * The interactor generation's presenter in the form DowndetectorFragmentModule_ProvidesPresenterFactory
     * calls; the drawer reducer is the built one.
     */
    fun providesPresenter(
        interactor: DowndetectorInteractor,
        analytics: DowndetectorAnalytics,
    ): DowndetectorPresenter = DowndetectorPresenterImpl(interactor, DrawerStateReducerImpl(), analytics)

    /**
     * The presenter's view states as an RxJava stream (the Android side's face of it): each
     * subscription subscribes to the presenter's states and is released with it.
     */
    fun providesAndroidDowndetectorPresenter(presenter: DowndetectorPresenter): AndroidDowndetectorPresenter =
        object : AndroidDowndetectorPresenter {
            // Each subscriber gets its own subscription to the presenter's stream, and every item,
            // completion or error is forwarded unchanged. tryOnError drops an error that arrives
            // after the subscriber has gone, instead of handing it to RxJava's global error
            // handler.
            override fun observeViewStateRx(): Observable<DdViewState> = Observable.create { emitter ->
                val disposable = presenter.observeViewState().subscribe(
                    onError = { emitter.tryOnError(it) },
                    onComplete = { emitter.onComplete() },
                    onNext = { emitter.onNext(it) },
                )
                // Disposes the inner subscription when the RxJava subscriber disposes or the
                // stream ends. Without it the presenter stream would keep running and emitting
                // into a finished emitter.
                emitter.setCancellable { disposable.dispose() }
            }
        }
}
