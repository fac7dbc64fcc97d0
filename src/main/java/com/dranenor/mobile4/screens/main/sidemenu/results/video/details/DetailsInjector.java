package com.dranenor.mobile4.screens.main.sidemenu.results.video.details;

import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsPromptFeedHandler;
import com.dranenor.speedtest.app.userprompt.UserPromptManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fragment field names differ from the injected types. The view model lands in presenter, the
 * intents in intents, and the lifecycle observer in navigator.
 */
public final class DetailsInjector implements MembersInjector<VideoResultDetailsFragment> {
  private final Provider<VideoDetailsViewModel> viewProvider;

  private final Provider<VideoResultDetailsIntents> presenterProvider;

  private final Provider<ResultsPromptFeedHandler> resultsProvider;

  private final Provider<VideoDetailsLifecycleObserver> layoutProvider;

  private final Provider<UserPromptManager> promptProvider;

  private DetailsInjector(Provider<VideoDetailsViewModel> viewProvider,
      Provider<VideoResultDetailsIntents> presenterProvider, Provider<ResultsPromptFeedHandler> resultsProvider,
      Provider<VideoDetailsLifecycleObserver> layoutProvider, Provider<UserPromptManager> promptProvider) {
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
    this.resultsProvider = resultsProvider;
    this.layoutProvider = layoutProvider;
    this.promptProvider = promptProvider;
  }

  public static MembersInjector<VideoResultDetailsFragment> create(Provider<VideoDetailsViewModel> viewProvider,
      Provider<VideoResultDetailsIntents> presenterProvider, Provider<ResultsPromptFeedHandler> resultsProvider,
      Provider<VideoDetailsLifecycleObserver> layoutProvider, Provider<UserPromptManager> promptProvider) {
    return new DetailsInjector(viewProvider, presenterProvider, resultsProvider, layoutProvider, promptProvider);
  }

  /**
   * Each inject method writes a fragment field directly, so those fields must stay visible to this
   * package.
   */
  public static void injectPrompt(VideoResultDetailsFragment instance, UserPromptManager feedbackPromptManager) {
    instance.feedbackPromptManager = feedbackPromptManager;
  }

  public static void injectPresenter(VideoResultDetailsFragment instance, VideoResultDetailsIntents presenter) {
    instance.intents = presenter;
  }

  public static void injectLayout(VideoResultDetailsFragment instance, VideoDetailsLifecycleObserver layoutManager) {
    instance.navigator = layoutManager;
  }

  /**
   * The view model is stored in the fragment's presenter field.
   */
  public static void injectView(VideoResultDetailsFragment instance, VideoDetailsViewModel view) {
    instance.presenter = view;
  }

  public static void injectResults(VideoResultDetailsFragment instance, ResultsPromptFeedHandler resultsPromptFeedHandler) {
    instance.resultsPromptFeedHandler = resultsPromptFeedHandler;
  }

  @Override
  public void injectMembers(VideoResultDetailsFragment instance) {
    injectView(instance, viewProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectResults(instance, resultsProvider.get());
    injectLayout(instance, layoutProvider.get());
    injectPrompt(instance, promptProvider.get());
  }
}
