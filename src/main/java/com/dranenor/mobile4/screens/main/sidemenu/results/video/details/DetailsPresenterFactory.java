package com.dranenor.mobile4.screens.main.sidemenu.results.video.details;

import com.dranenor.mobile4.app.data.accounts.results.ResultsRepository;
import com.dranenor.speedtest.app.userprompt.UserPromptRouter;
import com.dranenor.speedtest.video.VideoShareStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * layoutProvider supplies the VideoDetailsLifecycleObserver and qualityProvider the
 * VideoShareStore, despite the field names.
 */
public final class DetailsPresenterFactory implements Factory<VideoResultDetailsIntents> {
  private final DetailsModule module;

  private final Provider<ResultsRepository> accountsProvider;

  private final Provider<UserPromptRouter> promptProvider;

  private final Provider<VideoDetailsLifecycleObserver> layoutProvider;

  private final Provider<VideoShareStore> qualityProvider;

  private DetailsPresenterFactory(DetailsModule module, Provider<ResultsRepository> accountsProvider,
      Provider<UserPromptRouter> promptProvider, Provider<VideoDetailsLifecycleObserver> layoutProvider,
      Provider<VideoShareStore> qualityProvider) {
    this.module = module;
    this.accountsProvider = accountsProvider;
    this.promptProvider = promptProvider;
    this.layoutProvider = layoutProvider;
    this.qualityProvider = qualityProvider;
  }

  public static DetailsPresenterFactory create(DetailsModule module, Provider<ResultsRepository> accountsProvider,
      Provider<UserPromptRouter> promptProvider, Provider<VideoDetailsLifecycleObserver> layoutProvider,
      Provider<VideoShareStore> qualityProvider) {
    return new DetailsPresenterFactory(module, accountsProvider, promptProvider, layoutProvider, qualityProvider);
  }

  /**
   * Passed as repository, router, lifecycle observer, share store, matching
   * provideDetailsPresenter. A null result from the module throws.
   */
  public static VideoResultDetailsIntents provideDetailsPresenter(DetailsModule instance,
      ResultsRepository accounts, UserPromptRouter prompt, VideoDetailsLifecycleObserver layout,
      VideoShareStore quality) {
    return Preconditions.checkNotNullFromProvides(instance.provideDetailsPresenter(accounts, prompt, layout, quality));
  }

  @Override
  public VideoResultDetailsIntents get() {
    return provideDetailsPresenter(module, accountsProvider.get(), promptProvider.get(), layoutProvider.get(), qualityProvider.get());
  }
}
