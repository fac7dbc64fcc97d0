/*
 * Builds a VideoResultDetailsUserIntent from four dependencies (a ResultsManager, a
 * UserConfirmationPromptManager, a VideoResultDetailsNavigator and a
 * VideoResultShareIntentManager) by passing them to
 * VideoResultDetailModule.providesVideoResultDetailsUserIntent. get() resolves every provider on
 * each call and holds no instance. The static provideDetailsPresenter does the same step for
 * callers that already have the values. Its product type matches what DetailsInjector assigns to
 * the fragment's intents field.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video.details;

import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;
import com.dranenor.speedtest.video.VideoResultShareIntentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * layoutProvider supplies the VideoResultDetailsNavigator and qualityProvider the
 * VideoResultShareIntentManager, despite the field names.
 */
public final class DetailsPresenterFactory implements Factory<VideoResultDetailsUserIntent> {
  private final VideoResultDetailModule module;

  private final Provider<ResultsManager> accountsProvider;

  private final Provider<UserConfirmationPromptManager> promptProvider;

  private final Provider<VideoResultDetailsNavigator> layoutProvider;

  private final Provider<VideoResultShareIntentManager> qualityProvider;

  private DetailsPresenterFactory(VideoResultDetailModule module, Provider<ResultsManager> accountsProvider,
      Provider<UserConfirmationPromptManager> promptProvider, Provider<VideoResultDetailsNavigator> layoutProvider,
      Provider<VideoResultShareIntentManager> qualityProvider) {
    this.module = module;
    this.accountsProvider = accountsProvider;
    this.promptProvider = promptProvider;
    this.layoutProvider = layoutProvider;
    this.qualityProvider = qualityProvider;
  }

  public static DetailsPresenterFactory create(VideoResultDetailModule module, Provider<ResultsManager> accountsProvider,
      Provider<UserConfirmationPromptManager> promptProvider, Provider<VideoResultDetailsNavigator> layoutProvider,
      Provider<VideoResultShareIntentManager> qualityProvider) {
    return new DetailsPresenterFactory(module, accountsProvider, promptProvider, layoutProvider, qualityProvider);
  }

  public static VideoResultDetailsUserIntent provideDetailsPresenter(VideoResultDetailModule instance,
      ResultsManager accounts, UserConfirmationPromptManager prompt, VideoResultDetailsNavigator layout,
      VideoResultShareIntentManager quality) {
    // The module receives the arguments in the order accounts, prompt, layout, quality, and a null
    // return makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(instance.providesVideoResultDetailsUserIntent(accounts, prompt, layout, quality));
  }

  @Override
  public VideoResultDetailsUserIntent get() {
    // The four providers are called left to right before the module runs, so an exception from one
    // stops the rest from being called.
    return provideDetailsPresenter(module, accountsProvider.get(), promptProvider.get(), layoutProvider.get(), qualityProvider.get());
  }
}
