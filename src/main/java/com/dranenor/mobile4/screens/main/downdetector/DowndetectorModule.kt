/*
 * Dagger module that builds the Downdetector screen objects, with each provider marked @Scoped.
 * The chain runs as follows. MainStateSource gathers site list, site detail, indicator reporting,
 * layout, navigation and favorites dialogs. provideMainController wraps it in a
 * DowndetectorPresenter exposed as MainView. providePresenter wraps that MainView in a
 * DowndetectorScreenPresenter exposed as DowndetectorPresenter2. provideDialogs feeds it to the
 * dialog controller. The site list presenter is built separately but draws on the same report API,
 * site list loader and favorites dialog manager.
 */
package com.dranenor.mobile4.screens.main.downdetector

import android.content.Context
import com.dranenor.downdetectorcore.business.favorites.FavoritesController
import com.dranenor.downdetectorcore.business.favorites.FavoritesDialogManager
import com.dranenor.downdetectorcore.business.report.IndicatorReportApi
import com.dranenor.downdetectorcore.business.sitedetail.SiteDetailUseCase
import com.dranenor.downdetectorcore.business.sitelist.SiteListLoader
import com.dranenor.framework.di.Scoped
import com.dranenor.mobile4.app.homescreen.HomeScreenManager
import com.dranenor.mobile4.screens.main.downdetector.dialogs.DowndetectorDialogAnalytics
import com.dranenor.mobile4.screens.main.downdetector.dialogs.DowndetectorDialogController
import com.dranenor.mobile4.screens.main.downdetector.dialogs.DowndetectorDialogs
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics
import com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorMainPresenter
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorPresenter
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorPresenter2
import com.dranenor.speedtest.downdetector.presentation.main.DrawerStateReducerImpl
import com.dranenor.speedtest.downdetector.presentation.main.MainPresenter
import com.dranenor.speedtest.downdetector.presentation.main.MainStateSource
import com.dranenor.speedtest.downdetector.presentation.main.MainStateSourceImpl
import com.dranenor.speedtest.downdetector.presentation.main.MainView
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator
import dagger.Module
import dagger.Provides

@Module
class DowndetectorModule {

    @Scoped
    @Provides
    fun providePresenter(
        presenter: MainView
    ): DowndetectorPresenter2 {
        // The parameter named presenter is the MainView from provideMainController, which is a
        // DowndetectorPresenter.
        return DowndetectorScreenPresenter(presenter)
    }

    @Scoped
    @Provides
    fun provideDialogs(
        homeScreenManager: HomeScreenManager,
        context: Context,
        analytics: DowndetectorDialogAnalytics,
            downdetectorPresenter: DowndetectorPresenter2
    ): DowndetectorDialogs {
        return DowndetectorDialogController(
            homeScreenManager,
            context,
            analytics,
            downdetectorPresenter
        )
    }

    @Scoped
    @Provides
    fun provideMainInteractor(
        siteListUseCase: SiteListLoader,
        siteDetailUseCase: SiteDetailUseCase,
        reportIndicatorForSiteUseCase: IndicatorReportApi,
        displayLayout: DisplayLayout,
        navigator: DowndetectorNavigator,
        dialogManager: FavoritesDialogManager
    ): MainStateSource {
        return MainStateSourceImpl(
            siteListUseCase,
            siteDetailUseCase,
            reportIndicatorForSiteUseCase,
            displayLayout,
            navigator,
            dialogManager
        )
    }

    @Scoped
    @Provides
    fun provideMainController(
        interactor: MainStateSource,
        analytics: DowndetectorAnalytics
    ): MainView {
        // A new DrawerStateReducerImpl is created on each call rather than injected, so the graph
        // never shares it.
        val drawerStateReducer = DrawerStateReducerImpl()
        return DowndetectorPresenter(interactor, drawerStateReducer, analytics)
    }

    @Scoped
    @Provides
    fun provideSiteListPresenter(
        reportIndicatorForSiteUseCase: IndicatorReportApi,
        downdetectorAnalytics: DowndetectorAnalytics,
        favoritesManager: FavoritesController,
        getSiteListUseCase: SiteListLoader,
        downdetectorDialogManager: FavoritesDialogManager
    ): DowndetectorMainPresenter {
        // Built from its own parameters and independent of the MainView chain, so it can be
        // provided without creating that chain.
        return MainPresenter(
            reportIndicatorForSiteUseCase,
            downdetectorAnalytics,
            favoritesManager,
            getSiteListUseCase,
            downdetectorDialogManager
        )
    }
}
