/*
 * Supplies the main internet screen's fragment-scoped objects: an interactor assembled from card,
 * speedtest, ads-free, preference, layout and dialog services, a presenter that wraps it, a user
 * intent built from speedtest and dialog delegates, a card factory and a card animation
 * coordinator. None of the inputs these methods take is bound in this module, so each must come
 * from the parent components or the ads module. Because of scoping, the presenter and any other
 * consumer share one interactor per component.
 */
package com.dranenor.mobile4.screens.main.maininternet.di

import android.content.Context
import com.dranenor.commoncardsframework.adapters.AdsFreeAdapter
import com.dranenor.commoncardsframework.adapters.UserPrefsAdapter
import com.dranenor.commoncardsframework.mainview.CardsDisplayLayout
import com.dranenor.commoncardsframework.mainview.CardsManager
import com.dranenor.commoncardsframework.mainview.MainInteractor
import com.dranenor.commoncardsframework.mainview.MainInteractorImpl
import com.dranenor.commoncardsframework.mainview.MainPresenter
import com.dranenor.commoncardsframework.mainview.MainPresenterImpl
import com.dranenor.commoncardsframework.mainview.MainUserIntent
import com.dranenor.commoncardsframework.mainview.MainUserIntentImpl
import com.dranenor.commoncardsframework.personalBest.CardsDialogManager
import com.dranenor.commoncardsframework.personalBest.CardsDialogManagerDelegate
import com.dranenor.commoncardsframework.speedtest.SpeedtestDelegate
import com.dranenor.commoncardsframework.speedtest.SpeedtestManager
import com.dranenor.framework.di.FragmentScope
import com.dranenor.mobile4.screens.main.maininternet.animationcoordinator.AnimationCoordinator
import com.dranenor.mobile4.screens.main.maininternet.animationcoordinator.CardAnimationCoordinator
import com.dranenor.mobile4.screens.main.maininternet.cards.CardFactory
import com.dranenor.mobile4.screens.main.maininternet.cards.DefaultCardFragmentProvider
import dagger.Module
import dagger.Provides

@Module
class MainInternetFragmentModule {

    /**
     * Six collaborators are passed by position to MainInteractorImpl. The CardsManager one is
     * named cardsOrderManager here but is the ordinary CardsManager binding.
     */
    @Provides
    @FragmentScope
    fun provideMainInteractor(
            cardsOrderManager: CardsManager,
            speedtestManager: SpeedtestManager,
            adsFreeAdapter: AdsFreeAdapter,
            userPrefsAdapter: UserPrefsAdapter,
            cardsDisplayLayout: CardsDisplayLayout,
            dialogManager: CardsDialogManager
    ): MainInteractor {
        return MainInteractorImpl(
                cardsOrderManager,
                speedtestManager,
                adsFreeAdapter,
                userPrefsAdapter,
                cardsDisplayLayout,
                dialogManager
        )
    }

    /**
     * Takes no dependencies, so the factory is created on first request and then reused for the
     * component's lifetime.
     */
    @Provides
    @FragmentScope
    fun provideCardFactory(): CardFactory = DefaultCardFragmentProvider()


    @Provides
    @FragmentScope
    fun provideMainPresenter(mainInteractor: MainInteractor): MainPresenter = MainPresenterImpl(mainInteractor)

    @Provides
    @FragmentScope
    fun provideMainUserIntent(speedtestDelegate: SpeedtestDelegate, dialogManagerDelegate: CardsDialogManagerDelegate): MainUserIntent {
        return MainUserIntentImpl(
                speedtestDelegate,
                dialogManagerDelegate
        )
    }

    /**
     * The Context comes from a dependency component, and that component decides which Context it
     * is.
     */
    @Provides
    @FragmentScope
    fun provideMainInternetAnimationCoordinator(context: Context): AnimationCoordinator {
        return CardAnimationCoordinator(context)
    }
}
