package com.dranenor.mobile4.screens.main.sidemenu.results.video;

import com.dranenor.mobile4.app.data.accounts.results.ResultsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VideoStateFactory implements Factory<VideoState> {
  private final VideoModule module;

  private final Provider<ResultsRepository> accountsProvider;

  private VideoStateFactory(VideoModule module, Provider<ResultsRepository> accountsProvider) {
    this.module = module;
    this.accountsProvider = accountsProvider;
  }

  public static VideoStateFactory create(VideoModule module, Provider<ResultsRepository> accountsProvider) {
    return new VideoStateFactory(module, accountsProvider);
  }

  /**
   * Passes the repository through to the module. A null VideoState returned from there throws
   * here.
   */
  public static VideoState provideVideoState(VideoModule instance, ResultsRepository accounts) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoState(accounts));
  }

  @Override
  public VideoState get() {
    return provideVideoState(module, accountsProvider.get());
  }
}
