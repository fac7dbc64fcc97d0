/*
 * Dagger module that wires the downdetector site list screen from business use cases, favorites,
 * sign-in and extras sources. It builds the view, the view model behind it, the action presenter
 * and the user intent. The view takes the SiteListContract that this module provides, so the two
 * share one scoped instance within a component. The presentation objects come in two forms. One
 * set takes the narrower interfaces (SiteListLoader, SiteRefresher, SiteSearch, DisplayLayout,
 * FavoritesDialogManager) and the other takes the concrete use-case classes, so the graph must be
 * able to supply both.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist

import com.dranenor.downdetectorcore.business.favorites.DowndetectorDialogManager
import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManager
import com.dranenor.downdetectorcore.business.favorites.FavoritesDialogManager
import com.dranenor.downdetectorcore.business.favorites.signin.SignInStateSource
import com.dranenor.downdetectorcore.business.pushNotification.PushNotificationUseCase
import com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCase
import com.dranenor.downdetectorcore.business.sitelist.GetSiteListUseCase
import com.dranenor.downdetectorcore.business.sitelist.RefreshSiteListUseCase
import com.dranenor.downdetectorcore.business.sitelist.SearchInSiteListUseCase
import com.dranenor.downdetectorcore.business.sitelist.SiteListLoader
import com.dranenor.downdetectorcore.business.sitelist.SiteRefresher
import com.dranenor.downdetectorcore.business.sitelist.SiteSearch
import com.dranenor.downdetectorcore.extras.AndroidDisposableScope
import com.dranenor.downdetectorcore.extras.DowndetectorFlags
import com.dranenor.downdetectorcore.extras.DowndetectorFeatureManager
import com.dranenor.downdetectorcore.extras.ExtrasAccess
import com.dranenor.downdetectorcore.extras.ExtrasKeyStore
import com.dranenor.downdetectorcore.extras.ExtrasSource
import com.dranenor.framework.di.Scoped
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics
import com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorDisplayLayout
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListActions
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListContract
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListDataSourceImpl
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListPresenter
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListPresenterImpl
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListInteractorImpl
import com.dranenor.downdetectorcore.business.favorites.signin.DowndetectorSignInManager
import com.dranenor.downdetectorcore.extras.DowndetectorConstants
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListUserIntent
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListUserIntentImpl
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListView
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListViewImpl
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListViewModel
import dagger.Module
import dagger.Provides

@Module
class SiteListModule {

    /**
     * Receives the SiteListContract made by provideSiteListContract, so the view drives the same
     * view model instance that the scope keeps.
     */
    @Provides
    @Scoped
    fun provideSiteListView(presenter: SiteListContract) : SiteListView {
        return SiteListViewImpl(presenter)
    }

    /**
     * Arguments reach SiteListDataSourceImpl in that constructor's order, not the parameter order:
     * ddFlags goes before ddSignInManager. analytics bypasses the data source and goes straight to
     * SiteListViewModel. ddUserAccountInfo is an ExtrasKeyStore and ddUserPreferencesManager is an
     * ExtrasSource, so a change to either constructor must keep this mapping.
     */
    @Provides
    @Scoped
    fun provideSiteListContract(useCase: SiteListLoader,
                                   refreshSiteListUseCase: SiteRefresher,
                                   searchInSiteListUseCase: SiteSearch,
                                   siteDetailsUseCase: GetSiteDetailsUseCase,
                                   displayLayout: DisplayLayout,
                                   analytics: DowndetectorAnalytics,
                                   ddSignInManager: SignInStateSource,
                                   ddFavoritesManager: DowndetectorFavoritesManager,
                                   ddFlags: DowndetectorFlags,
                                   ddUserAccountInfo: ExtrasKeyStore,
                                   ddFeatureManager: DowndetectorFeatureManager,
                                   ddUserPreferencesManager: ExtrasSource
    ) : SiteListContract {
        // The data source is created inline and owned by the view model; this module provides no
        // binding for it, so nothing else in the graph receives this instance.
        return SiteListViewModel(SiteListDataSourceImpl(useCase,
                refreshSiteListUseCase,
                searchInSiteListUseCase,
                siteDetailsUseCase,
                displayLayout,
                ddFlags,
                ddSignInManager,
                ddFavoritesManager,
                ddUserAccountInfo,
                ddFeatureManager,
                ddUserPreferencesManager), analytics)
    }

    /**
     * Despite its name, this returns SiteListActions, built by the SiteListPresenter imported here
     * rather than the presenter-package type that appears at the end of the module. Besides the
     * list use cases, it needs navigation, the favorites dialog manager, push notifications and
     * user preferences, and it receives an ExtrasAccess as its scope.
     */
    @Provides
    @Scoped
    fun provideSiteListStore(useCase: SiteListLoader,
                             refreshSiteListUseCase: SiteRefresher,
                             searchInSiteListUseCase: SiteSearch,
                             downdetectorDisplayLayout: DisplayLayout,
                             downdetectorNavigator: DowndetectorNavigator,
                             downdetectorAnalytics: DowndetectorAnalytics,
                             downdetectorFavoritesManager: DowndetectorFavoritesManager,
                             downdetectorDialogManager: FavoritesDialogManager,
                             pushNotificationUseCase: PushNotificationUseCase,
                             downdetectorUserPreferencesManager: ExtrasSource,
                             scope: ExtrasAccess) : SiteListActions {
        // Arguments pass in exactly the parameter order, one to one.
        return SiteListPresenter(useCase,
                refreshSiteListUseCase,
                searchInSiteListUseCase,
                downdetectorDisplayLayout,
                downdetectorNavigator,
                downdetectorAnalytics,
                downdetectorFavoritesManager,
                downdetectorDialogManager,
                pushNotificationUseCase,
                downdetectorUserPreferencesManager,
                scope
        )
    }

    /**
     * The site list's user intent as SiteListModule_ProvidesSiteListUserIntentFactory asks for it
     * (the use-case names of the other presenter generation); the Android scope is its
     * DisposableScope.
     */
    @Provides
    @Scoped
    fun providesSiteListUserIntent(useCase: GetSiteListUseCase,
                                   refreshSiteListUseCase: RefreshSiteListUseCase,
                                   searchInSiteListUseCase: SearchInSiteListUseCase,
                                   downdetectorDisplayLayout: DowndetectorDisplayLayout,
                                   downdetectorNavigator: DowndetectorNavigator,
                                   downdetectorAnalytics: DowndetectorAnalytics,
                                   downdetectorFavoritesManager: DowndetectorFavoritesManager,
                                   downdetectorDialogManager: DowndetectorDialogManager,
                                   pushNotificationUseCase: PushNotificationUseCase,
                                   scope: AndroidDisposableScope): SiteListUserIntent {
        // Same wiring as provideSiteListStore, but with the concrete use cases,
        // DowndetectorDisplayLayout and DowndetectorDialogManager, and no user-preferences source;
        // arguments again pass in parameter order.
        return SiteListUserIntentImpl(useCase,
                refreshSiteListUseCase,
                searchInSiteListUseCase,
                downdetectorDisplayLayout,
                downdetectorNavigator,
                downdetectorAnalytics,
                downdetectorFavoritesManager,
                downdetectorDialogManager,
                pushNotificationUseCase,
                scope
        )
    }

    /**
     * The interactor generation's site list presenter (SiteListPresenterImpl over
     * SiteListInteractorImpl), in the form SiteListModule_ProvidesSiteListPresenterFactory calls.
     */
    fun providesSiteListPresenter(
        useCase: GetSiteListUseCase,
        refreshSiteListUseCase: RefreshSiteListUseCase,
        searchInSiteListUseCase: SearchInSiteListUseCase,
        siteDetailsUseCase: GetSiteDetailsUseCase,
        displayLayout: DowndetectorDisplayLayout,
        analytics: DowndetectorAnalytics,
        ddSignInManager: DowndetectorSignInManager,
        ddFavoritesManager: DowndetectorFavoritesManager,
        ddFlags: DowndetectorFlags,
        constants: DowndetectorConstants,
    ): com.dranenor.speedtest.downdetector.presentation.sitelist.presenter.SiteListPresenter =
        SiteListPresenterImpl(
            SiteListInteractorImpl(
                useCase, refreshSiteListUseCase, searchInSiteListUseCase, siteDetailsUseCase, displayLayout,
                ddFlags, ddSignInManager, ddFavoritesManager, constants,
            ),
            analytics,
        )
}
