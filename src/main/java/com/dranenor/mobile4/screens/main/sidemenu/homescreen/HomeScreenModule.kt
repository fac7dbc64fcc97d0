/*
 * Dagger module that builds the home-screen objects: the presenter wraps the interactor, and the
 * interactor and the user intent both take HomeScreenManager, with the intent writing the chosen
 * tab and the presenter reading it back through the interactor.
 */
package com.dranenor.mobile4.screens.main.sidemenu.homescreen

import com.dranenor.framework.di.Scoped
import com.dranenor.mobile4.app.homescreen.HomeScreenManager
import com.dranenor.mobile4.screens.main.downdetector.dialogs.DowndetectorDialogAnalytics
import dagger.Module

@Module
class HomeScreenModule {

    @Scoped
    fun provideInteractor(
        homeScreenManager: HomeScreenManager
    ): HomeScreenInteractor {
        return HomeScreenInteractorImpl(homeScreenManager = homeScreenManager)
    }

    @Scoped
    fun providePresenter(
        interactor: HomeScreenInteractor
    ): HomeScreenPresenterContract {
        return HomeScreenPresenter(interactor = interactor)
    }

    @Scoped
    fun provideUserIntent(
        homeScreenManager: HomeScreenManager,
        analytics: DowndetectorDialogAnalytics
    ): HomeScreenUserIntentContract {
        return HomeScreenUserIntent(
            homeScreenManager = homeScreenManager,
            analytics = analytics
        )
    }

}
