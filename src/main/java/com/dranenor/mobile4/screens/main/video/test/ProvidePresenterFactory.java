package com.dranenor.mobile4.screens.main.video.test;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Wraps a VideoTestInteractor into a VideoTestPresenter via the module. Each get() asks the
 * controller provider again, so whether presenters share one controller depends on that provider.
 */
public final class ProvidePresenterFactory implements dagger.internal.Factory<VideoTestPresenter> {
  private final VideoTestModule module;

  private final Provider<VideoTestInteractor> controllerProvider;

  private ProvidePresenterFactory(VideoTestModule module,
                                  Provider<VideoTestInteractor> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public VideoTestPresenter get() {
    return providePresenter(module, controllerProvider.get());
  }

  public static ProvidePresenterFactory create(VideoTestModule module,
      Provider<VideoTestInteractor> controllerProvider) {
    return new ProvidePresenterFactory(module, controllerProvider);
  }

  public static VideoTestPresenter providePresenter(VideoTestModule instance,
      VideoTestInteractor videoTestController) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(videoTestController));
  }
}
