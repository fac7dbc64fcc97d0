package com.dranenor.mobile4.screens.main.sidemenu.results.main;

import com.dranenor.framework.di.Scoped;
import com.dranenor.mobile4.app.data.accounts.results.ResultsRepository;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsPromptFeedHandler;
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsPromptFeedHandlerImpl;
import com.dranenor.speedtest.app.userprompt.CompositePromptFeed;
import com.dranenor.speedtest.app.userprompt.PromptFeed;
import com.dranenor.speedtest.app.userprompt.ReplaceablePromptFeed;
import com.dranenor.speedtest.app.userprompt.UserPromptManager;
import com.dranenor.speedtest.app.userprompt.UserPromptRouter;
import com.dranenor.speedtest.sidemenu.SideMenuActions;

import java.util.Arrays;

import dagger.Module;

@Module
public class ResultsModule {

    @Scoped
    ResultsPromptFeedHandler provideResultsController(UserPromptRouter router, UserPromptManager promptManager, ReplaceablePromptFeed dialogFeed) {

        // The explicit type argument makes this a List<PromptFeed>, and the router is listed
        // before the prompt manager. Arrays.asList returns a fixed-size list.
        CompositePromptFeed feed = new CompositePromptFeed(Arrays.<PromptFeed>asList(router, promptManager));

        // dialogFeed is passed on its own and is not part of the composite.
        return new ResultsPromptFeedHandlerImpl(dialogFeed, feed);
    }

    @Scoped
    ResultsModel provideResultsModel(ResultsRepository repository, AccountSignInManager signInManager)
    {
        return new ResultsModelImpl(repository, signInManager);
    }

    @Scoped
    ResultsPresenter provideResultsPresenter(ResultsModel model)
    {
        // ResultsPresenter is served by a MainResultsViewModel wrapping the model.
        return new MainResultsViewModel(model);
    }

    @Scoped
    ResultsRouter provideResultsRouter(
            ResultsRepository resultsRepository,
            UserPromptRouter userPromptRouter,
            UserPromptManager userPromptManager,
            SideMenuActions sideMenuActions,
            ResultsNavigator resultsNavigator)
    {
        return new ResultsRouterImpl(
            resultsRepository,
            userPromptRouter,
            userPromptManager,
            sideMenuActions,
            resultsNavigator);
    }
}
