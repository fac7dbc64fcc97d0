/*
 * Builds the video result detail page's graph. It makes two prompt managers new for this page and
 * a feed handler that links them into the app's RemovableUserPromptFeed. It also builds an
 * interactor over ResultsManager with analytics and sharing, a presenter over that interactor, a
 * navigator over the app's FragmentStackNavigator, and user intents. VideoResultShareIntentManager
 * goes to both the interactor and the user intents. The confirmation manager goes to both the feed
 * handler and the user intents.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video.details

import com.dranenor.mobile4.app.data.accounts.results.ResultsManager
import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigator
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsPrompFeedHandler
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsPrompFeedHandlerImpl
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager
import com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager
import com.dranenor.speedtest.video.VideoResultShareIntentManager
import dagger.Module
import dagger.Provides

/**
 * Builds the video result detail page's parts (the forms VideoResultDetailModule_*Factory call):
 * its own confirmation and feedback prompt managers, shown through the app's removable feed.
 */
@Module
class VideoResultDetailModule {

    /**
     * Constructed here with no arguments rather than injected, so this page's confirmations come
     * from a manager bound in this module.
     */
    @Provides
    fun providesVideoDetailsPromptManager(): UserConfirmationPromptManager = UserConfirmationPromptManager()

    @Provides
    fun providesVideoDetailsFeedbackPromptManager(): FeedbackPromptManager = FeedbackPromptManager()

    /**
     * The two managers become the vararg page feeds, confirmations first, and are combined into
     * one CompositeUserPromptFeed.
     */
    @Provides
    fun providesUserPromptRemover(
        userAcknowledgePrompt: UserConfirmationPromptManager,
        feedbackPromptManager: FeedbackPromptManager,
        userPromptFeed: RemovableUserPromptFeed,
    ): ResultsPrompFeedHandler = ResultsPrompFeedHandlerImpl(userPromptFeed, userAcknowledgePrompt, feedbackPromptManager)

    @Provides
    fun providesVideoResultDetailsInteractor(
        resultsManager: ResultsManager,
        sideMenuAnalyticsManager: SideMenuAnalyticsManager,
        videoResultShareIntentManager: VideoResultShareIntentManager,
    ): VideoResultDetailsInteractor =
        VideoResultDetailsInteractorImpl(resultsManager, sideMenuAnalyticsManager, videoResultShareIntentManager)

    @Provides
    fun providesVideoResultDetailsPresenter(interactor: VideoResultDetailsInteractor): VideoResultDetailsPresenter =
        VideoResultDetailsPresenterImpl(interactor)

    /**
     * Wraps the app's FragmentStackNavigator; in this module, only the user intents below take it.
     */
    @Provides
    fun providesVideoResultDetailsNavigator(fragmentStackNavigator: FragmentStackNavigator): VideoResultDetailsNavigator =
        VideoResultDetailsNavigator(fragmentStackNavigator)

    @Provides
    fun providesVideoResultDetailsUserIntent(
        resultsManager: ResultsManager,
        userAcknowledgePrompt: UserConfirmationPromptManager,
        navigator: VideoResultDetailsNavigator,
        videoResultShareIntentManager: VideoResultShareIntentManager,
    ): VideoResultDetailsUserIntent =
        VideoResultDetailsUserIntentImpl(resultsManager, userAcknowledgePrompt, navigator, videoResultShareIntentManager)
}
