/*
 * Supplies a VideoResultsInteractor by reading a ResultsManager from accountsProvider and passing
 * it to VideoResultsModule.providesVideoResultsInteractor. Its product type is what
 * VideoPresenterFactory's videoProvider must deliver. Each get() asks the provider and the module
 * again, keeping no instance between calls.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video;

import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VideoStateFactory implements Factory<VideoResultsInteractor> {
  private final VideoResultsModule module;

  private final Provider<ResultsManager> accountsProvider;

  private VideoStateFactory(VideoResultsModule module, Provider<ResultsManager> accountsProvider) {
    this.module = module;
    this.accountsProvider = accountsProvider;
  }

  public static VideoStateFactory create(VideoResultsModule module, Provider<ResultsManager> accountsProvider) {
    return new VideoStateFactory(module, accountsProvider);
  }

  /**
   * Passes the repository through to the module. A null VideoResultsInteractor returned from there throws
   * here.
   */
  public static VideoResultsInteractor provideVideoState(VideoResultsModule instance, ResultsManager accounts) {
    return Preconditions.checkNotNullFromProvides(instance.providesVideoResultsInteractor(accounts));
  }

  @Override
  public VideoResultsInteractor get() {
    return provideVideoState(module, accountsProvider.get());
  }
}
