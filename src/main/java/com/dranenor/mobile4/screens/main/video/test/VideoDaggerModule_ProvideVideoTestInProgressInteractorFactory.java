/*
 * Supplies a VideoTestInteractor by passing five collaborators to
 * VideoDaggerModule.provideVideoTestInProgressInteractor: the harness, an error coordinator, a
 * renderable layer, video prefs and video config. Each collaborator is held as a provider and
 * resolved only inside get(), so building the factory touches none of them. The component wraps
 * this factory in DoubleCheck, so the five providers are read once, when the first interactor is
 * built. That interactor is then shared with the presenter factory.
 */
package com.dranenor.mobile4.screens.main.video.test;

import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.main.VideoPrefsManager;
import com.dranenor.speedtest.video.VideoConfigProvider;
import com.dranenor.speedtest.video.VideoTestHarness;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VideoDaggerModule_ProvideVideoTestInProgressInteractorFactory implements Factory<VideoTestInteractor> {
  private final VideoDaggerModule module;

  /**
   * Each provider below is stored as passed, without a null check; a null provider fails only when
   * get() runs.
   */
  private final Provider<VideoTestHarness> videoTestHarnessProvider;

  private final Provider<UserVideoTestErrorCoordinator> userVideoTestErrorCoordinatorProvider;

  private final Provider<RenderableLayer<RSApp>> renderableLayerProvider;

  private final Provider<VideoPrefsManager> videoPrefsManagerProvider;

  private final Provider<VideoConfigProvider> videoConfigProvider;

  /**
   * The constructor only stores references, so creating the factory has no side effects on the
   * collaborators.
   */
  public VideoDaggerModule_ProvideVideoTestInProgressInteractorFactory(VideoDaggerModule module,
      Provider<VideoTestHarness> videoTestHarnessProvider,
      Provider<UserVideoTestErrorCoordinator> userVideoTestErrorCoordinatorProvider,
      Provider<RenderableLayer<RSApp>> renderableLayerProvider,
      Provider<VideoPrefsManager> videoPrefsManagerProvider, Provider<VideoConfigProvider> videoConfigProvider) {
    this.module = module;
    this.videoTestHarnessProvider = videoTestHarnessProvider;
    this.userVideoTestErrorCoordinatorProvider = userVideoTestErrorCoordinatorProvider;
    this.renderableLayerProvider = renderableLayerProvider;
    this.videoPrefsManagerProvider = videoPrefsManagerProvider;
    this.videoConfigProvider = videoConfigProvider;
  }

  @Override
  public VideoTestInteractor get() {
    // Arguments are resolved left to right, so the harness is fetched first and the config last.
    // If any provider throws, the module method is never called, and a null interactor from the
    // module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideVideoTestInProgressInteractor(videoTestHarnessProvider.get(), userVideoTestErrorCoordinatorProvider.get(), renderableLayerProvider.get(), videoPrefsManagerProvider.get(), videoConfigProvider.get()));
  }

  /**
   * Equivalent to the constructor; the component builds the factory through this method.
   */
  public static VideoDaggerModule_ProvideVideoTestInProgressInteractorFactory create(VideoDaggerModule module,
      Provider<VideoTestHarness> videoTestHarnessProvider,
      Provider<UserVideoTestErrorCoordinator> userVideoTestErrorCoordinatorProvider,
      Provider<RenderableLayer<RSApp>> renderableLayerProvider,
      Provider<VideoPrefsManager> videoPrefsManagerProvider, Provider<VideoConfigProvider> videoConfigProvider) {
    return new VideoDaggerModule_ProvideVideoTestInProgressInteractorFactory(module, videoTestHarnessProvider, userVideoTestErrorCoordinatorProvider, renderableLayerProvider, videoPrefsManagerProvider, videoConfigProvider);
  }

  /**
   * Proxies {@link VideoDaggerModule#provideVideoTestInProgressInteractor(VideoTestHarness, UserVideoTestErrorCoordinator, RenderableLayer, VideoPrefsManager, VideoConfigProvider)}.
   */
  public static VideoTestInteractor provideVideoTestInProgressInteractor(VideoDaggerModule instance,
      VideoTestHarness videoTestHarness,
      UserVideoTestErrorCoordinator userVideoTestErrorCoordinator,
      RenderableLayer<RSApp> renderableLayer, VideoPrefsManager videoPrefsManager,
      VideoConfigProvider videoConfigProvider) {
    // Static form taking already resolved collaborators in the same order as the module method,
    // with the same null rejection.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoTestInProgressInteractor(videoTestHarness, userVideoTestErrorCoordinator, renderableLayer, videoPrefsManager, videoConfigProvider));
  }
}
