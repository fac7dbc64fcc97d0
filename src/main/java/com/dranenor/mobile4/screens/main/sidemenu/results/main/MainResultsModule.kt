/*
 * Builds the results page's pieces from app-wide managers: a prompt feed handler over the
 * confirmation and feedback prompt managers, an interactor over ResultsManager and
 * AccountSignInManager, a presenter over that interactor, and user intents. The presenter reaches
 * stored results only through the interactor. The user intents use ResultsManager and the prompt
 * managers directly and keep the selected result's guid in ResultListModel.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main

import com.dranenor.mobile4.app.data.accounts.results.ResultsManager
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsPrompFeedHandler
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsPrompFeedHandlerImpl
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager
import com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager
import dagger.Module
import dagger.Provides

/**
 * The results page (speed and video tabs): its prompts, interactor, presenter and user intents.
 */
@Module
class MainResultsModule {

    /**
     * The page's confirmation and feedback prompts go through the app's removable feed while the
     * page is resumed.
     */
    @Provides
    fun providesLifecycledPrompFeedHandler(
        userConfirmationPromptManager: UserConfirmationPromptManager,
        feedbackPromptManager: FeedbackPromptManager,
        removableUserPromptFeed: RemovableUserPromptFeed
    ): ResultsPrompFeedHandler =
        ResultsPrompFeedHandlerImpl(removableUserPromptFeed, userConfirmationPromptManager, feedbackPromptManager)

    /**
     * Combines the results and sign-in sources into the three streams that
     * MainResultsPresenterImpl is given through its interactor.
     */
    @Provides
    fun providesMainResultsInteractor(
        resultsManager: ResultsManager,
        accountSignInManager: AccountSignInManager
    ): MainResultsInteractor = MainResultsInteractorImpl(resultsManager, accountSignInManager)

    @Provides
    fun providesMainResultsPresenter(mainResultsInteractor: MainResultsInteractor): MainResultsPresenter =
        MainResultsPresenterImpl(mainResultsInteractor)

    /**
     * Takes the same two prompt manager types that the feed handler links into the removable feed,
     * together with side-menu analytics and the selected-guid model.
     */
    @Provides
    fun providesMainResultsUserIntent(
        resultsManager: ResultsManager,
        userConfirmationPromptManager: UserConfirmationPromptManager,
        feedbackPromptManager: FeedbackPromptManager,
        sideMenuAnalyticsManager: SideMenuAnalyticsManager,
        resultListModel: ResultListModel
    ): MainResultsUserIntent = MainResultsUserIntentImpl(
        resultsManager, userConfirmationPromptManager, feedbackPromptManager, sideMenuAnalyticsManager, resultListModel
    )
}
