/*
 * Provides the MainResultsUserIntent, the type that MainResultsFragment_MembersInjector writes
 * into the fragment's userIntents field. It is built from five collaborators: the results manager,
 * the confirmation prompt manager, the feedback prompt manager, the side-menu analytics manager
 * and the ResultListModel. get() resolves each provider in that order and passes all five, with
 * the module, to providesMainResultsUserIntent. The static proxy makes that call and rejects a
 * null return.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main;

import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainResultsModule_ProvidesMainResultsUserIntentFactory implements Factory<MainResultsUserIntent> {
  private final MainResultsModule module;

  private final Provider<ResultsManager> resultsManagerProvider;

  /**
   * Typed as UserConfirmationPromptManager. The proxy's parameter that receives this value is
   * named userConfirmationPromptManager.
   */
  private final Provider<UserConfirmationPromptManager> userAcknowledgePromptProvider;

  private final Provider<FeedbackPromptManager> feedbackPromptManagerProvider;

  private final Provider<SideMenuAnalyticsManager> sideMenuAnalyticsManagerProvider;

  /**
   * The ResultListModel comes last in every parameter list here. Keep the order matched to the
   * module method's parameters if the arguments change.
   */
  private final Provider<ResultListModel> resultListModelProvider;

  public MainResultsModule_ProvidesMainResultsUserIntentFactory(MainResultsModule module,
      Provider<ResultsManager> resultsManagerProvider,
      Provider<UserConfirmationPromptManager> userAcknowledgePromptProvider,
      Provider<FeedbackPromptManager> feedbackPromptManagerProvider,
      Provider<SideMenuAnalyticsManager> sideMenuAnalyticsManagerProvider,
      Provider<ResultListModel> resultListModelProvider) {
    this.module = module;
    this.resultsManagerProvider = resultsManagerProvider;
    this.userAcknowledgePromptProvider = userAcknowledgePromptProvider;
    this.feedbackPromptManagerProvider = feedbackPromptManagerProvider;
    this.sideMenuAnalyticsManagerProvider = sideMenuAnalyticsManagerProvider;
    this.resultListModelProvider = resultListModelProvider;
  }

  @Override
  public MainResultsUserIntent get() {
    // Each call makes five provider lookups, and this factory does not cache the resulting user
    // intent.
    return providesMainResultsUserIntent(
        module,
        resultsManagerProvider.get(),
        userAcknowledgePromptProvider.get(),
        feedbackPromptManagerProvider.get(),
        sideMenuAnalyticsManagerProvider.get(),
        resultListModelProvider.get());
  }

  public static MainResultsModule_ProvidesMainResultsUserIntentFactory create(MainResultsModule module,
      Provider<ResultsManager> resultsManagerProvider,
      Provider<UserConfirmationPromptManager> userAcknowledgePromptProvider,
      Provider<FeedbackPromptManager> feedbackPromptManagerProvider,
      Provider<SideMenuAnalyticsManager> sideMenuAnalyticsManagerProvider,
      Provider<ResultListModel> resultListModelProvider) {
    return new MainResultsModule_ProvidesMainResultsUserIntentFactory(module, resultsManagerProvider, userAcknowledgePromptProvider, feedbackPromptManagerProvider, sideMenuAnalyticsManagerProvider, resultListModelProvider);
  }

  /**
   * Proxies {@link MainResultsModule#providesMainResultsUserIntent(ResultsManager,
   * UserConfirmationPromptManager, FeedbackPromptManager, SideMenuAnalyticsManager,
   * ResultListModel)}.
   */
  public static MainResultsUserIntent providesMainResultsUserIntent(MainResultsModule instance,
      ResultsManager resultsManager,
      UserConfirmationPromptManager userConfirmationPromptManager,
      FeedbackPromptManager feedbackPromptManager,
      SideMenuAnalyticsManager sideMenuAnalyticsManager, ResultListModel resultListModel) {
    // Arguments pass through in the order the module method declares them, and a null return
    // throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesMainResultsUserIntent(resultsManager, userConfirmationPromptManager, feedbackPromptManager, sideMenuAnalyticsManager, resultListModel));
  }
}
