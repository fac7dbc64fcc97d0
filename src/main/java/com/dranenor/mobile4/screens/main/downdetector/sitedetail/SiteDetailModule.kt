/*
 * Dagger module wiring the site-detail screen. The view wraps the presenter, the presenter wraps
 * the interactor together with a date provider and analytics, and the interactor wraps the
 * site-details use case and the display layout. A second, separate provider builds
 * SiteDetailInteractor2 and exposes it as SiteDetailActions. It draws on the same use-case type
 * plus statistics, navigation and favorites dialogs, but never touches the presenter or
 * SiteDetailInteractor. Every provider is marked @Scoped, and the Lifecycle passed to the
 * constructor is held as a field.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitedetail

import androidx.lifecycle.Lifecycle
import com.dranenor.downdetectorcore.business.favorites.FavoritesDialogManager
import com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCase
import com.dranenor.downdetectorcore.business.statistics.SendSiteDetailsViewStatisticsUseCase
import com.dranenor.downdetectorcore.extras.DateTimeProvider
import com.dranenor.framework.di.Scoped
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics
import com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailActions
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailInteractor
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailInteractorImpl
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailPresenter
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailPresenterImpl
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailView
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailViewImpl
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailInteractor2
import dagger.Module

@Module
class SiteDetailModule(private val lifecycle: Lifecycle) {

    @Scoped
    fun provideSiteDetailView(siteDetailPresenter: SiteDetailPresenter): SiteDetailView {
        // The view depends on the presenter, which in turn depends on the interactor built below.
        return SiteDetailViewImpl(siteDetailPresenter)
    }

    @Scoped
    fun provideSiteListInteractor(
        siteListUseCase: GetSiteDetailsUseCase,
        displayLayout: DisplayLayout
    ): SiteDetailInteractor {
        // The use case is passed in under the parameter name siteListUseCase, so callers must
        // match that name.
        return SiteDetailInteractorImpl(
            siteListUseCase = siteListUseCase,
            displayLayout = displayLayout,
        )
    }

    @Scoped
    fun provideSiteDetailPresenter(
        dateTimeProvider: DateTimeProvider,
        interactor: SiteDetailInteractor,
        analytics: DowndetectorAnalytics
    ): SiteDetailPresenter {
        // Named arguments make this call immune to changes in the constructor's parameter order.
        return SiteDetailPresenterImpl(
            interactor = interactor,
            dateTimeProvider = dateTimeProvider,
            analytics = analytics
        )
    }

    @Scoped
    fun provideSiteDetailViewModel(
        getSiteDetailUseCase: GetSiteDetailsUseCase,
        statisticsUseCase: SendSiteDetailsViewStatisticsUseCase,
        downdetectorNavigator: DowndetectorNavigator,
        dialogManager: FavoritesDialogManager,
    ): SiteDetailActions {
        // Built only from use cases, the navigator and the dialog manager, with no reference to
        // the presenter chain above.
        return SiteDetailInteractor2(
            getSiteDetailUseCase = getSiteDetailUseCase,
            statisticsUseCase = statisticsUseCase,
            navigator = downdetectorNavigator,
            dialogManager = dialogManager
        )
    }
}
