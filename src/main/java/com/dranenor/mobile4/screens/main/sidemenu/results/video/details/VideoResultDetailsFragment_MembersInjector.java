/*
 * Fills the injectable fields of VideoResultDetailsFragment: the presenter, the user intent
 * handler, the prompt feed handler, the navigator and the feedback prompt manager. injectMembers
 * asks each of its five Providers for one value and writes it into the matching field through the
 * static inject methods, which can also be called one at a time. These fields are assigned
 * directly from another class in the same package, so they cannot be private in the fragment.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video.details;

import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsPrompFeedHandler;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only Providers, so one injector can serve several fragment instances, and each instance
 * gets values newly requested from the Providers.
 */
public final class VideoResultDetailsFragment_MembersInjector implements MembersInjector<VideoResultDetailsFragment> {
  private final Provider<VideoResultDetailsPresenter> presenterProvider;

  private final Provider<VideoResultDetailsUserIntent> intentsProvider;

  private final Provider<ResultsPrompFeedHandler> resultsPromptFeedHandlerProvider;

  private final Provider<VideoResultDetailsNavigator> navigatorProvider;

  private final Provider<FeedbackPromptManager> feedbackPromptManagerProvider;

  public VideoResultDetailsFragment_MembersInjector(
      Provider<VideoResultDetailsPresenter> presenterProvider,
      Provider<VideoResultDetailsUserIntent> intentsProvider,
      Provider<ResultsPrompFeedHandler> resultsPromptFeedHandlerProvider,
      Provider<VideoResultDetailsNavigator> navigatorProvider,
      Provider<FeedbackPromptManager> feedbackPromptManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.intentsProvider = intentsProvider;
    this.resultsPromptFeedHandlerProvider = resultsPromptFeedHandlerProvider;
    this.navigatorProvider = navigatorProvider;
    this.feedbackPromptManagerProvider = feedbackPromptManagerProvider;
  }

  @Override
  public void injectMembers(VideoResultDetailsFragment instance) {
    // Fields are filled in this fixed order, and no null check is applied. A Provider that returns
    // null leaves its field null, and an exception from one Provider leaves the later fields
    // unset.
    injectPresenter(instance, presenterProvider.get());
    injectIntents(instance, intentsProvider.get());
    injectResultsPromptFeedHandler(instance, resultsPromptFeedHandlerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectFeedbackPromptManager(instance, feedbackPromptManagerProvider.get());
  }

  public static MembersInjector<VideoResultDetailsFragment> create(
      Provider<VideoResultDetailsPresenter> presenterProvider,
      Provider<VideoResultDetailsUserIntent> intentsProvider,
      Provider<ResultsPrompFeedHandler> resultsPromptFeedHandlerProvider,
      Provider<VideoResultDetailsNavigator> navigatorProvider,
      Provider<FeedbackPromptManager> feedbackPromptManagerProvider) {
    return new VideoResultDetailsFragment_MembersInjector(presenterProvider, intentsProvider, resultsPromptFeedHandlerProvider, navigatorProvider, feedbackPromptManagerProvider);
  }

  public static void injectPresenter(VideoResultDetailsFragment instance,
      VideoResultDetailsPresenter presenter) {
    // Writes the field directly, replacing any value the fragment already held. The other inject
    // methods below work the same way for their own fields.
    instance.presenter = presenter;
  }

  public static void injectIntents(VideoResultDetailsFragment instance,
      VideoResultDetailsUserIntent intents) {
    instance.intents = intents;
  }

  public static void injectResultsPromptFeedHandler(VideoResultDetailsFragment instance,
      ResultsPrompFeedHandler resultsPromptFeedHandler) {
    instance.resultsPromptFeedHandler = resultsPromptFeedHandler;
  }

  public static void injectNavigator(VideoResultDetailsFragment instance,
      VideoResultDetailsNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectFeedbackPromptManager(VideoResultDetailsFragment instance,
      FeedbackPromptManager feedbackPromptManager) {
    instance.feedbackPromptManager = feedbackPromptManager;
  }
}
