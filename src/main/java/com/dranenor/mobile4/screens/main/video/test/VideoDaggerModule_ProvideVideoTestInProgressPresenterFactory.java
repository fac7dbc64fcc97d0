package com.dranenor.mobile4.screens.main.video.test;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.Provider;

/**
 * Presenter factory whose only dependency is the interactor. Each get() resolves the interactor
 * provider first, so producing a presenter also asks for an interactor.
 */
public final class VideoDaggerModule_ProvideVideoTestInProgressPresenterFactory implements c<VideoTestPresenter> {
  private final VideoDaggerModule module;

  private final Provider<VideoTestInteractor> interactorProvider;

  public VideoDaggerModule_ProvideVideoTestInProgressPresenterFactory(VideoDaggerModule module,
      Provider<VideoTestInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public VideoTestPresenter get() {
    return e.e(module.provideVideoTestInProgressPresenter(interactorProvider.get()));
  }

  /**
   * Stores the module and the interactor provider without resolving the interactor.
   */
  public static VideoDaggerModule_ProvideVideoTestInProgressPresenterFactory create(VideoDaggerModule module,
      Provider<VideoTestInteractor> interactorProvider) {
    return new VideoDaggerModule_ProvideVideoTestInProgressPresenterFactory(module, interactorProvider);
  }

  /**
   * Proxies {@link VideoDaggerModule#provideVideoTestInProgressPresenter(VideoTestInteractor)}.
   */
  public static VideoTestPresenter provideVideoTestInProgressPresenter(VideoDaggerModule instance,
      VideoTestInteractor interactor) {
    return e.e(instance.provideVideoTestInProgressPresenter(interactor));
  }
}
