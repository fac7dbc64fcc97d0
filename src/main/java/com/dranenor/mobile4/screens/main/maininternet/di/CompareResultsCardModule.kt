/*
 * Binds the compare-results card's analytics, interactor, presenter and user intent to their
 * implementations for one fragment-scoped graph. The interactor is built from the speedtest and
 * compare-results managers, and the presenter wraps that interactor. The card analytics object
 * then receives the same presenter, along with scroll, card and dispatcher services. Every binding
 * is @FragmentScope, so each component instance creates each object once and shares it with all
 * its consumers.
 */
package com.dranenor.mobile4.screens.main.maininternet.di

import com.dranenor.commoncardsframework.compareResults.CompareResultsAnalytics
import com.dranenor.commoncardsframework.compareResults.CompareResultsInteractor
import com.dranenor.commoncardsframework.compareResults.CompareResultsInteractorImpl
import com.dranenor.commoncardsframework.compareResults.CompareResultsPresenter
import com.dranenor.commoncardsframework.compareResults.CompareResultsPresenterImpl
import com.dranenor.commoncardsframework.compareResults.CompareResultsUserIntent
import com.dranenor.commoncardsframework.compareResults.CompareResultsUserIntentImpl
import com.dranenor.commoncardsframework.compareResults.manager.CompareResultsManager
import com.dranenor.commoncardsframework.mainview.CardsManager
import com.dranenor.commoncardsframework.speedtest.SpeedtestManager
import com.dranenor.framework.di.FragmentScope
import com.dranenor.mobile4.app.data.DispatcherProvider
import com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitor
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CompareResultsAnalyticsImpl
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CompareResultsCardAnalytics
import dagger.Module
import dagger.Provides

@Module
class CompareResultsCardModule {

    @Provides
    @FragmentScope
    fun providesCompareResultsAnalytics(): CompareResultsAnalytics = CompareResultsAnalyticsImpl()

    /**
     * CardsScrollMonitor, CardsManager and DispatcherProvider are not bound here, so Dagger must
     * find them through AppComponent or an injectable constructor. The presenter comes from
     * providesCompareResultsPresenter and, being scoped, is the same instance injected into the
     * fragment.
     */
    @Provides
    @FragmentScope
    fun providesCompareResultsCardAnalytics(
            compareResultsAnalytics: CompareResultsAnalytics,
            presenter: CompareResultsPresenter,
            cardsScrollMonitor: CardsScrollMonitor,
            cardsManager: CardsManager,
            dispatcherProvider: DispatcherProvider): CompareResultsCardAnalytics {
        return CompareResultsCardAnalytics(compareResultsAnalytics, presenter, cardsScrollMonitor, cardsManager, dispatcherProvider)
    }

    /**
     * SpeedtestManager and CompareResultsManager are likewise resolved outside this module.
     */
    @Provides
    @FragmentScope
    fun providesCompareResultsInteractor(speedtestManager: SpeedtestManager,
                                         compareResultsManager: CompareResultsManager): CompareResultsInteractor {
        return CompareResultsInteractorImpl(speedtestManager, compareResultsManager)
    }

    @Provides
    @FragmentScope
    fun providesCompareResultsPresenter(interactor: CompareResultsInteractor): CompareResultsPresenter {
        return CompareResultsPresenterImpl(interactor)
    }

    @Provides
    @FragmentScope
    fun providesCompareResultsUserIntent(): CompareResultsUserIntent = CompareResultsUserIntentImpl()
}
