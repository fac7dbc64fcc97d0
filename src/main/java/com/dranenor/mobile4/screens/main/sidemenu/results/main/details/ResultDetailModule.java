/*
 * Dagger module with four methods, each marked @FragmentScope, that build the result detail
 * screen's interactor, presenter, prompt-feed handler and confirmation prompt manager from their
 * dependencies. The interactor made here is a dependency of the presenter. The
 * UserConfirmationPromptManager type built at the end is needed by both the presenter and the
 * prompt-feed handler.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.details;

import com.dranenor.framework.di.FragmentScope;
import com.dranenor.mobile4.app.analytics.PersonalBestAnalytics;
import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager;
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager;
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsPrompFeedHandler;
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsPrompFeedHandlerImpl;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.ResultListModel;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;
import com.dranenor.speedtest.app.userprompt.InputTextConfirmationPromptManager;
import com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed;
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager;

import dagger.Module;

@Module
public class ResultDetailModule {

    /**
     * Passes its five arguments to the constructor in the same order. The factory class calls this
     * method and rejects a null return.
     */
    @FragmentScope
    ResultDetailInteractor provideResultDetailInteractor(UserPrefs userPrefs,
            ResultsManager resultsManager, ResultListModel resultListModel,
            PersonalBestResultManager personalBestResultManager,
            FirebaseRemoteConfigManager remoteConfigManager) {
        return new ResultDetailInteractor(userPrefs, resultsManager, resultListModel,
                personalBestResultManager, remoteConfigManager);
    }

    /**
     * Builds the presenter from the interactor above plus prompt managers and analytics, passed in
     * parameter order.
     */
    @FragmentScope
    ResultDetailPresenter provideResultDetailPresenter(
            ResultDetailInteractor detailInteractor,
            UserConfirmationPromptManager manager,
            FeedbackPromptManager feedbackPromptManager,
            SideMenuAnalyticsManager sideMenuAnalyticsManager,
            InputTextConfirmationPromptManager inputTextConfirmationPromptManager,
            PersonalBestAnalytics analytics) {
        return new ResultDetailPresenter(detailInteractor, manager, feedbackPromptManager,
                sideMenuAnalyticsManager, inputTextConfirmationPromptManager, analytics);
    }

    /**
     * The constructor takes the feed first and the manager second, the reverse of this method's
     * parameters, so keep that order when editing.
     */
    @FragmentScope
    ResultsPrompFeedHandler providesUserPromptRemover(UserConfirmationPromptManager manager,
            RemovableUserPromptFeed userPromptFeed) {
        return new ResultsPrompFeedHandlerImpl(userPromptFeed, manager);
    }

    /**
     * Takes no dependencies and makes a fresh UserConfirmationPromptManager on each call.
     */
    @FragmentScope
    UserConfirmationPromptManager providesVideoDetailsPromptManager() {
        return new UserConfirmationPromptManager();
    }
}
