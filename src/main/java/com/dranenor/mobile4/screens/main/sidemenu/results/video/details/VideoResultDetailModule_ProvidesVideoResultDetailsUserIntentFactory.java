/*
 * Builds the VideoResultDetailsUserIntent through
 * VideoResultDetailModule.providesVideoResultDetailsUserIntent from four collaborators: a
 * ResultsManager, a UserConfirmationPromptManager, a VideoResultDetailsNavigator and a
 * VideoResultShareIntentManager. It depends on the screen-level navigator type rather than on
 * FragmentStackNavigator itself. get() resolves the dependencies through Providers when it is
 * called, while the static method accepts instances.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video.details;

import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;
import com.dranenor.speedtest.video.VideoResultShareIntentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoResultDetailModule_ProvidesVideoResultDetailsUserIntentFactory implements Factory<VideoResultDetailsUserIntent> {
  private final VideoResultDetailModule module;

  private final Provider<ResultsManager> resultsManagerProvider;

  private final Provider<UserConfirmationPromptManager> userAcknowledgePromptProvider;

  /**
   * Supplies a VideoResultDetailsNavigator, not a FragmentStackNavigator, and is passed to the
   * module as the third argument.
   */
  private final Provider<VideoResultDetailsNavigator> fragmentStackNavigatorProvider;

  private final Provider<VideoResultShareIntentManager> videoResultShareIntentManagerProvider;

  public VideoResultDetailModule_ProvidesVideoResultDetailsUserIntentFactory(
      VideoResultDetailModule module, Provider<ResultsManager> resultsManagerProvider,
      Provider<UserConfirmationPromptManager> userAcknowledgePromptProvider,
      Provider<VideoResultDetailsNavigator> fragmentStackNavigatorProvider,
      Provider<VideoResultShareIntentManager> videoResultShareIntentManagerProvider) {
    this.module = module;
    this.resultsManagerProvider = resultsManagerProvider;
    this.userAcknowledgePromptProvider = userAcknowledgePromptProvider;
    this.fragmentStackNavigatorProvider = fragmentStackNavigatorProvider;
    this.videoResultShareIntentManagerProvider = videoResultShareIntentManagerProvider;
  }

  @Override
  public VideoResultDetailsUserIntent get() {
    // Argument order follows the module signature: results manager, confirmation prompt manager,
    // navigator, then share intent manager. Each Provider is queried once per call, left to right,
    // so an exception from one means the later Providers are never asked. A null result makes
    // checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(
        module.providesVideoResultDetailsUserIntent(resultsManagerProvider.get(), userAcknowledgePromptProvider.get(), fragmentStackNavigatorProvider.get(), videoResultShareIntentManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VideoResultDetailModule_ProvidesVideoResultDetailsUserIntentFactory create(
      VideoResultDetailModule module, Provider<ResultsManager> resultsManagerProvider,
      Provider<UserConfirmationPromptManager> userAcknowledgePromptProvider,
      Provider<VideoResultDetailsNavigator> fragmentStackNavigatorProvider,
      Provider<VideoResultShareIntentManager> videoResultShareIntentManagerProvider) {
    return new VideoResultDetailModule_ProvidesVideoResultDetailsUserIntentFactory(module, resultsManagerProvider, userAcknowledgePromptProvider, fragmentStackNavigatorProvider, videoResultShareIntentManagerProvider);
  }

  /**
   * Static form of get() for callers that already hold all four instances, with the same non-null
   * requirement on the module's result.
   */
  public static VideoResultDetailsUserIntent providesVideoResultDetailsUserIntent(
      VideoResultDetailModule instance, ResultsManager resultsManager,
      UserConfirmationPromptManager userAcknowledgePrompt,
      VideoResultDetailsNavigator navigator,
      VideoResultShareIntentManager videoResultShareIntentManager) {
    return Preconditions.checkNotNull(
        instance.providesVideoResultDetailsUserIntent(resultsManager, userAcknowledgePrompt, navigator, videoResultShareIntentManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
