/*
 * Dagger factory for the VideoTestInteractor. get() resolves five providers from left to right:
 * harness, UserVideoTestErrorCoordinator, RenderableLayer of RSApp, VideoPrefsManager and
 * VideoConfigProvider. It then passes them to the module's provideInteractor through the static
 * provideVideoController. No instance is kept here; the component wraps the factory in
 * DoubleCheck, so all five lookups run once, on the first get(). That first get() happens when the
 * presenter is built, because ProvidePresenterFactory is given this provider.
 */
package com.dranenor.mobile4.screens.main.video.test;

import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.main.VideoPrefsManager;
import com.dranenor.speedtest.video.VideoConfigProvider;
import com.dranenor.speedtest.video.VideoTestHarness;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the VideoTestInteractor from five inputs through provideInteractor. In the component, the
 * presenter factory is built on top of this one, so this one has to exist first.
 */
public final class ProvideVideoControllerFactory implements dagger.internal.Factory<VideoTestInteractor> {
  private final VideoTestModule module;

  private final Provider<VideoTestHarness> videoModelProvider;

  private final Provider<UserVideoTestErrorCoordinator> testStateProvider;

  private final Provider<RenderableLayer<RSApp>> navigatorProvider;

  private final Provider<VideoPrefsManager> flowProvider;

  private final Provider<VideoConfigProvider> videoNotifierProvider;

  private ProvideVideoControllerFactory(VideoTestModule module,
                                        Provider<VideoTestHarness> videoModelProvider,
                                        Provider<UserVideoTestErrorCoordinator> testStateProvider,
                                        Provider<RenderableLayer<RSApp>> navigatorProvider,
                                        Provider<VideoPrefsManager> flowProvider,
                                        Provider<VideoConfigProvider> videoNotifierProvider) {
    this.module = module;
    this.videoModelProvider = videoModelProvider;
    this.testStateProvider = testStateProvider;
    this.navigatorProvider = navigatorProvider;
    this.flowProvider = flowProvider;
    this.videoNotifierProvider = videoNotifierProvider;
  }

  @Override
  public VideoTestInteractor get() {
    // The arguments are evaluated left to right, so if an earlier provider throws, the later ones
    // are never asked and no interactor is created.
    return provideVideoController(module, videoModelProvider.get(), testStateProvider.get(), navigatorProvider.get(), flowProvider.get(), videoNotifierProvider.get());
  }

  /**
   * The constructor is private, so create is the only way to build this factory from outside. It
   * stores the six references without checking any of them for null.
   */
  public static ProvideVideoControllerFactory create(
      VideoTestModule module, Provider<VideoTestHarness> videoModelProvider,
      Provider<UserVideoTestErrorCoordinator> testStateProvider,
      Provider<RenderableLayer<RSApp>> navigatorProvider,
      Provider<VideoPrefsManager> flowProvider,
      Provider<VideoConfigProvider> videoNotifierProvider) {
    return new ProvideVideoControllerFactory(module, videoModelProvider, testStateProvider, navigatorProvider, flowProvider, videoNotifierProvider);
  }

  /**
   * The parameter named controller is the UserVideoTestErrorCoordinator, not a
   * VideoTestInteractor. All five parameter types differ, so passing them in the wrong order fails
   * to compile.
   */
  public static VideoTestInteractor provideVideoController(
      VideoTestModule instance, VideoTestHarness videoModel,
      UserVideoTestErrorCoordinator controller, RenderableLayer<RSApp> navigator,
      VideoPrefsManager flow, VideoConfigProvider videoNotifier) {
    // Any null from provideInteractor surfaces as a NullPointerException from
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(videoModel, controller, navigator, flow, videoNotifier));
  }
}
