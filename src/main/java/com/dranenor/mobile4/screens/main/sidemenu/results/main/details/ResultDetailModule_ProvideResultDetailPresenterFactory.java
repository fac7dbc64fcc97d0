/*
 * Builds ResultDetailPresenter instances for the Dagger graph by delegating to ResultDetailModule.
 * The factory holds the module and six providers. get() pulls one value from each provider in
 * parameter order and passes them to the static provideResultDetailPresenter. That method calls
 * the module and rejects a null return through Preconditions.checkNotNullFromProvides. Nothing is
 * cached, so each get() asks every provider again and calls the module again. create() builds the
 * same factory as the constructor does.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.details;

import com.dranenor.mobile4.app.analytics.PersonalBestAnalytics;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;
import com.dranenor.speedtest.app.userprompt.InputTextConfirmationPromptManager;
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Every field is final and set once in the constructor, so one factory always feeds the same
 * module and providers.
 */
public final class ResultDetailModule_ProvideResultDetailPresenterFactory implements Factory<ResultDetailPresenter> {
  /**
   * Module instance whose provideResultDetailPresenter method does the actual construction.
   */
  private final ResultDetailModule module;

  private final Provider<ResultDetailInteractor> interactorProvider;

  private final Provider<UserConfirmationPromptManager> userConfirmationPromptManagerProvider;

  private final Provider<FeedbackPromptManager> feedbackPromptManagerProvider;

  private final Provider<SideMenuAnalyticsManager> sideMenuAnalyticsManagerProvider;

  private final Provider<InputTextConfirmationPromptManager> inputTextConfirmationPromptManagerProvider;

  private final Provider<PersonalBestAnalytics> personalBestAnalyticsProvider;

  public ResultDetailModule_ProvideResultDetailPresenterFactory(ResultDetailModule module,
      Provider<ResultDetailInteractor> interactorProvider,
      Provider<UserConfirmationPromptManager> userConfirmationPromptManagerProvider,
      Provider<FeedbackPromptManager> feedbackPromptManagerProvider,
      Provider<SideMenuAnalyticsManager> sideMenuAnalyticsManagerProvider,
      Provider<InputTextConfirmationPromptManager> inputTextConfirmationPromptManagerProvider,
      Provider<PersonalBestAnalytics> personalBestAnalyticsProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.userConfirmationPromptManagerProvider = userConfirmationPromptManagerProvider;
    this.feedbackPromptManagerProvider = feedbackPromptManagerProvider;
    this.sideMenuAnalyticsManagerProvider = sideMenuAnalyticsManagerProvider;
    this.inputTextConfirmationPromptManagerProvider = inputTextConfirmationPromptManagerProvider;
    this.personalBestAnalyticsProvider = personalBestAnalyticsProvider;
  }

  @Override
  public ResultDetailPresenter get() {
    // The provider values are resolved eagerly, in the order the module method declares its
    // parameters, before the module is called.
    return provideResultDetailPresenter(module, interactorProvider.get(), userConfirmationPromptManagerProvider.get(), feedbackPromptManagerProvider.get(), sideMenuAnalyticsManagerProvider.get(), inputTextConfirmationPromptManagerProvider.get(), personalBestAnalyticsProvider.get());
  }

  /**
   * Static entry point that is equivalent to the constructor and stores the same seven references.
   */
  public static ResultDetailModule_ProvideResultDetailPresenterFactory create(
      ResultDetailModule module,
      Provider<ResultDetailInteractor> interactorProvider,
      Provider<UserConfirmationPromptManager> userConfirmationPromptManagerProvider,
      Provider<FeedbackPromptManager> feedbackPromptManagerProvider,
      Provider<SideMenuAnalyticsManager> sideMenuAnalyticsManagerProvider,
      Provider<InputTextConfirmationPromptManager> inputTextConfirmationPromptManagerProvider,
      Provider<PersonalBestAnalytics> personalBestAnalyticsProvider) {
    return new ResultDetailModule_ProvideResultDetailPresenterFactory(module, interactorProvider, userConfirmationPromptManagerProvider, feedbackPromptManagerProvider, sideMenuAnalyticsManagerProvider, inputTextConfirmationPromptManagerProvider, personalBestAnalyticsProvider);
  }

  /**
   * Usable without a factory instance, for example when the caller already holds resolved
   * dependencies. It passes them straight through to the module in the same order.
   */
  public static ResultDetailPresenter provideResultDetailPresenter(ResultDetailModule instance,
      ResultDetailInteractor interactor,
      UserConfirmationPromptManager userConfirmationPromptManager,
      FeedbackPromptManager feedbackPromptManager,
      SideMenuAnalyticsManager sideMenuAnalyticsManager,
      InputTextConfirmationPromptManager inputTextConfirmationPromptManager,
      PersonalBestAnalytics personalBestAnalytics) {
    // checkNotNullFromProvides throws if the module returns null, so callers of get() never
    // receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideResultDetailPresenter(interactor, userConfirmationPromptManager, feedbackPromptManager, sideMenuAnalyticsManager, inputTextConfirmationPromptManager, personalBestAnalytics));
  }
}
