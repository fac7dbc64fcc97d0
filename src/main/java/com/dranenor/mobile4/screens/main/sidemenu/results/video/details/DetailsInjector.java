/*
 * Fills five fields of a VideoResultDetailsFragment, each from its own provider, and the provider
 * names do not match the types they carry. viewProvider gives the VideoResultDetailsPresenter
 * stored in presenter, and presenterProvider gives the VideoResultDetailsUserIntent stored in
 * intents. resultsProvider gives the ResultsPrompFeedHandler, layoutProvider the
 * VideoResultDetailsNavigator stored in navigator, and promptProvider the FeedbackPromptManager.
 * The static methods assign the fields directly, so each can be used on its own.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video.details;

import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsPrompFeedHandler;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DetailsInjector implements MembersInjector<VideoResultDetailsFragment> {
  private final Provider<VideoResultDetailsPresenter> viewProvider;

  private final Provider<VideoResultDetailsUserIntent> presenterProvider;

  private final Provider<ResultsPrompFeedHandler> resultsProvider;

  private final Provider<VideoResultDetailsNavigator> layoutProvider;

  private final Provider<FeedbackPromptManager> promptProvider;

  private DetailsInjector(Provider<VideoResultDetailsPresenter> viewProvider,
      Provider<VideoResultDetailsUserIntent> presenterProvider, Provider<ResultsPrompFeedHandler> resultsProvider,
      Provider<VideoResultDetailsNavigator> layoutProvider, Provider<FeedbackPromptManager> promptProvider) {
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
    this.resultsProvider = resultsProvider;
    this.layoutProvider = layoutProvider;
    this.promptProvider = promptProvider;
  }

  public static MembersInjector<VideoResultDetailsFragment> create(Provider<VideoResultDetailsPresenter> viewProvider,
      Provider<VideoResultDetailsUserIntent> presenterProvider, Provider<ResultsPrompFeedHandler> resultsProvider,
      Provider<VideoResultDetailsNavigator> layoutProvider, Provider<FeedbackPromptManager> promptProvider) {
    return new DetailsInjector(viewProvider, presenterProvider, resultsProvider, layoutProvider, promptProvider);
  }

  public static void injectPrompt(VideoResultDetailsFragment instance, FeedbackPromptManager feedbackPromptManager) {
    instance.feedbackPromptManager = feedbackPromptManager;
  }

  public static void injectPresenter(VideoResultDetailsFragment instance, VideoResultDetailsUserIntent presenter) {
    // injectPresenter writes the intents field, not presenter; injectView is the method that sets
    // presenter.
    instance.intents = presenter;
  }

  public static void injectLayout(VideoResultDetailsFragment instance, VideoResultDetailsNavigator layoutManager) {
    instance.navigator = layoutManager;
  }

  public static void injectView(VideoResultDetailsFragment instance, VideoResultDetailsPresenter view) {
    instance.presenter = view;
  }

  public static void injectResults(VideoResultDetailsFragment instance, ResultsPrompFeedHandler resultsPromptFeedHandler) {
    instance.resultsPromptFeedHandler = resultsPromptFeedHandler;
  }

  @Override
  public void injectMembers(VideoResultDetailsFragment instance) {
    // Fields are filled in a fixed order: presenter, intents, prompt feed handler, navigator, then
    // feedback prompt manager. Each provider gets one get() per call, and a provider that throws
    // leaves the later fields unset.
    injectView(instance, viewProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectResults(instance, resultsProvider.get());
    injectLayout(instance, layoutProvider.get());
    injectPrompt(instance, promptProvider.get());
  }
}
