package com.dranenor.mobile4.screens.main.video.test;

import com.dranenor.mobile4.screens.main.MainRenderable;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.main.VideoTabEnticementController;
import com.dranenor.speedtest.video.VideoConfigProvider;
import com.dranenor.speedtest.video.VideoTestHarness;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the VideoTestController from five inputs through provideInteractor. In the component, the
 * presenter factory is built on top of this one, so this one has to exist first.
 */
public final class ProvideVideoControllerFactory implements dagger.internal.c<VideoTestController> {
  private final VideoTestModule module;

  private final Provider<VideoTestHarness> videoModelProvider;

  private final Provider<UserVideoTestErrorCoordinator> testStateProvider;

  private final Provider<RenderableLayer<MainRenderable>> navigatorProvider;

  private final Provider<VideoTabEnticementController> flowProvider;

  private final Provider<VideoConfigProvider> videoNotifierProvider;

  private ProvideVideoControllerFactory(VideoTestModule module,
                                        Provider<VideoTestHarness> videoModelProvider,
                                        Provider<UserVideoTestErrorCoordinator> testStateProvider,
                                        Provider<RenderableLayer<MainRenderable>> navigatorProvider,
                                        Provider<VideoTabEnticementController> flowProvider,
                                        Provider<VideoConfigProvider> videoNotifierProvider) {
    this.module = module;
    this.videoModelProvider = videoModelProvider;
    this.testStateProvider = testStateProvider;
    this.navigatorProvider = navigatorProvider;
    this.flowProvider = flowProvider;
    this.videoNotifierProvider = videoNotifierProvider;
  }

  /**
   * Resolves all five providers on every call, in constructor order, then hands them to the
   * module. The factory itself holds no result.
   */
  @Override
  public VideoTestController get() {
    return provideVideoController(module, videoModelProvider.get(), testStateProvider.get(), navigatorProvider.get(), flowProvider.get(), videoNotifierProvider.get());
  }

  public static ProvideVideoControllerFactory create(
      VideoTestModule module, Provider<VideoTestHarness> videoModelProvider,
      Provider<UserVideoTestErrorCoordinator> testStateProvider,
      Provider<RenderableLayer<MainRenderable>> navigatorProvider,
      Provider<VideoTabEnticementController> flowProvider,
      Provider<VideoConfigProvider> videoNotifierProvider) {
    return new ProvideVideoControllerFactory(module, videoModelProvider, testStateProvider, navigatorProvider, flowProvider, videoNotifierProvider);
  }

  /**
   * The parameter named controller is the UserVideoTestErrorCoordinator, not a
   * VideoTestController. All five parameter types differ, so passing them in the wrong order fails
   * to compile.
   */
  public static VideoTestController provideVideoController(
      VideoTestModule instance, VideoTestHarness videoModel,
      UserVideoTestErrorCoordinator controller, RenderableLayer<MainRenderable> navigator,
      VideoTabEnticementController flow, VideoConfigProvider videoNotifier) {
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(videoModel, controller, navigator, flow, videoNotifier));
  }
}
