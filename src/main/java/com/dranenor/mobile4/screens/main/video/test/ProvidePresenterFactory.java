package com.dranenor.mobile4.screens.main.video.test;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Wraps a VideoTestController into a VideoTestPresenter via the module. Each get() asks the
 * controller provider again, so whether presenters share one controller depends on that provider.
 */
public final class ProvidePresenterFactory implements dagger.internal.c<VideoTestPresenter> {
  private final VideoTestModule module;

  private final Provider<VideoTestController> controllerProvider;

  private ProvidePresenterFactory(VideoTestModule module,
                                  Provider<VideoTestController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public VideoTestPresenter get() {
    return providePresenter(module, controllerProvider.get());
  }

  public static ProvidePresenterFactory create(VideoTestModule module,
      Provider<VideoTestController> controllerProvider) {
    return new ProvidePresenterFactory(module, controllerProvider);
  }

  public static VideoTestPresenter providePresenter(VideoTestModule instance,
      VideoTestController videoTestController) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(videoTestController));
  }
}
