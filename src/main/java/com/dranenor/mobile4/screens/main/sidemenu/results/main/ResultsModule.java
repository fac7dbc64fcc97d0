/*
 * Declares how the results screen's objects are built: a prompt feed handler, an interactor, a
 * presenter over that interactor, and a user-intent handler. Every method is marked @Scoped and
 * constructs a new implementation each time it is called, so any reuse has to come from outside
 * this class. Each generated factory in this package calls one of these methods through its static
 * proxy.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main;

import com.dranenor.framework.di.Scoped;
import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsPrompFeedHandler;
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsPrompFeedHandlerImpl;
import com.dranenor.speedtest.app.userprompt.CompositePromptFeed;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;
import com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed;
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;
import com.dranenor.speedtest.app.userprompt.UserPromptFeed;
import com.dranenor.speedtest.app.userprompt.UserPromptRouter;
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager;

import java.util.Arrays;

import dagger.Module;

@Module
public class ResultsModule {

    @Scoped
    ResultsPrompFeedHandler provideResultsController(UserPromptRouter router, FeedbackPromptManager promptManager, RemovableUserPromptFeed dialogFeed) {

        // The explicit type argument makes this a List<UserPromptFeed> holding two differently
        // typed feeds, with router first and promptManager second.
        CompositePromptFeed feed = new CompositePromptFeed(Arrays.<UserPromptFeed>asList(router, promptManager));

        // dialogFeed stays separate from the composite and is passed as the first constructor
        // argument.
        return new ResultsPrompFeedHandlerImpl(dialogFeed, feed);
    }

    @Scoped
    MainResultsInteractor provideResultsModel(ResultsManager repository, AccountSignInManager signInManager)
    {
        return new MainResultsInteractorImpl(repository, signInManager);
    }

    @Scoped
    MainResultsPresenter provideResultsPresenter(MainResultsInteractor model)
    {
        // Wraps the interactor from provideResultsModel in a MainResultsViewModel, which is
        // returned as the MainResultsPresenter.
        return new MainResultsViewModel(model);
    }

    @Scoped
    MainResultsUserIntent provideResultsRouter(
            ResultsManager resultsRepository,
            UserConfirmationPromptManager userPromptRouter,
            FeedbackPromptManager userPromptManager,
            SideMenuAnalyticsManager sideMenuActions,
            ResultListModel resultsNavigator)
    {
        // The five dependencies are handed over unchanged, in parameter order.
        return new MainResultsUserIntentImpl(
            resultsRepository,
            userPromptRouter,
            userPromptManager,
            sideMenuActions,
            resultsNavigator);
    }
}
