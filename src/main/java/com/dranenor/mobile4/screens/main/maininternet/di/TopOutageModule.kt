/*
 * Builds the top-outages card's objects for one fragment-scoped graph. The interactor wraps the
 * speed test controller and TopOutageStore, the presenter wraps the interactor, and CardAnalytics
 * takes that same presenter along with the cards manager and scroll monitor. Because every
 * provider is @FragmentScope, the fragment and its analytics share one instance of each object per
 * component. The rows send site selections to the TopOutagesStore built here from the downdetector
 * analytics and navigator.
 */
package com.dranenor.mobile4.screens.main.maininternet.di

import com.dranenor.commoncardsframework.mainview.CardsManager
import com.dranenor.commoncardsframework.speedtest.SpeedTestController
import com.dranenor.commoncardsframework.topOutage.TopOutageAnalytics
import com.dranenor.commoncardsframework.topOutage.TopOutageCardData
import com.dranenor.commoncardsframework.topOutage.TopOutageInteractor
import com.dranenor.commoncardsframework.topOutage.TopOutageInteractorImpl
import com.dranenor.commoncardsframework.topOutage.TopOutagePresenter
import com.dranenor.commoncardsframework.topOutage.TopOutagePresenterImpl
import com.dranenor.commoncardsframework.topOutage.TopOutageStore
import com.dranenor.framework.di.FragmentScope
import com.dranenor.mobile4.app.data.DispatcherProvider
import com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitor
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardAnalytics
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator
import com.dranenor.speedtest.downdetector.presentation.topoutages.TopOutagesStore
import dagger.Module
import dagger.Provides

/** The top-outages card's objects (TopOutageComponent). */
@Module
class TopOutageModule {

    /**
     * Scoped, so the presenter below and everything built on it read one interactor.
     */
    @FragmentScope
    @Provides
    fun provideTopOutageState(controller: SpeedTestController, store: TopOutageStore): TopOutageInteractor {
        return TopOutageInteractorImpl(controller, store)
    }

    @FragmentScope
    @Provides
    fun provideTopOutageResult(interactor: TopOutageInteractor): TopOutagePresenter {
        return TopOutagePresenterImpl(interactor)
    }

    /** Takes the same scoped presenter the fragment binds, so the impressions follow what it shows. */
    @FragmentScope
    @Provides
    fun provideTopOutageAnalytic(
        analytics: TopOutageAnalytics,
        presenter: TopOutagePresenter,
        cardsManager: CardsManager,
        cardsScrollMonitor: CardsScrollMonitor,
        dispatcherProvider: DispatcherProvider
    ): CardAnalytics {
        // Hands CardAnalytics the scoped presenter that the fragment also collects from, rather
        // than a second one.
        return CardAnalytics(analytics, presenter, cardsManager, cardsScrollMonitor, dispatcherProvider)
    }

    @FragmentScope
    @Provides
    fun provideTopOutagesPresenter(
        analytics: DowndetectorAnalytics,
        navigator: DowndetectorNavigator
    ): TopOutagesStore {
        // The method is named for a presenter but returns the store; TopOutagesPresenterFactory
        // calls it by this name.
        return TopOutagesStore(analytics, navigator)
    }

    @FragmentScope
    @Provides
    fun provideTopOutageLevel(store: TopOutageStore): TopOutageCardData {
        // Takes the same TopOutageStore type that the interactor reads, and gives the card its
        // site lookup by id.
        return TopOutageCardData(store)
    }
}
