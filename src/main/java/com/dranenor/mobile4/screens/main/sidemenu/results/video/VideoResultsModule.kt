/*
 * Binds the video results list so that the presenter reads ResultsManager only through the
 * interactor. The user intents act on ResultsManager directly and also get the side menu and
 * confirmation prompts.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video

import com.dranenor.mobile4.app.data.accounts.results.ResultsManager
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager
import dagger.Module
import dagger.Provides

/**
 * The video results page: interactor over the results manager, presenter and user intents.
 */
@Module
class VideoResultsModule {

    @Provides
    fun providesVideoResultsInteractor(resultsManager: ResultsManager): VideoResultsInteractor =
        VideoResultsInteractorImpl(resultsManager)

    @Provides
    fun providesVideoResultsPresenter(videoResultsInteractor: VideoResultsInteractor): VideoResultsPresenter =
        VideoResultsPresenterImpl(videoResultsInteractor)

    /**
     * Takes ResultsManager directly rather than the interactor, because VideoResultsInteractor
     * exposes no delete and its fetch takes no sort.
     */
    @Provides
    fun providesVideoResultsUserIntents(
        resultsManager: ResultsManager,
        sideMenu: SideMenuView,
        userConfirmationPromptManager: UserConfirmationPromptManager
    ): VideoResultsUserIntents = VideoResultsUserIntentsImpl(resultsManager, sideMenu, userConfirmationPromptManager)
}
