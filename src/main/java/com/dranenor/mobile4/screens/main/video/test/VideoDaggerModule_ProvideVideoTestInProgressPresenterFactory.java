/*
 * Supplies a VideoTestPresenter by handing one VideoTestInteractor to
 * VideoDaggerModule.provideVideoTestInProgressPresenter. The component passes the cached
 * interactor provider here, so the presenter and other users share one interactor.
 */
package com.dranenor.mobile4.screens.main.video.test;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VideoDaggerModule_ProvideVideoTestInProgressPresenterFactory implements Factory<VideoTestPresenter> {
  private final VideoDaggerModule module;

  private final Provider<VideoTestInteractor> interactorProvider;

  public VideoDaggerModule_ProvideVideoTestInProgressPresenterFactory(VideoDaggerModule module,
      Provider<VideoTestInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public VideoTestPresenter get() {
    // The interactor is resolved only now, which may trigger its construction on first use; a null
    // presenter throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideVideoTestInProgressPresenter(interactorProvider.get()));
  }

  public static VideoDaggerModule_ProvideVideoTestInProgressPresenterFactory create(VideoDaggerModule module,
      Provider<VideoTestInteractor> interactorProvider) {
    return new VideoDaggerModule_ProvideVideoTestInProgressPresenterFactory(module, interactorProvider);
  }

  /**
   * Proxies {@link VideoDaggerModule#provideVideoTestInProgressPresenter(VideoTestInteractor)}.
   */
  public static VideoTestPresenter provideVideoTestInProgressPresenter(VideoDaggerModule instance,
      VideoTestInteractor interactor) {
    // Static form for a caller that already holds an interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoTestInProgressPresenter(interactor));
  }
}
