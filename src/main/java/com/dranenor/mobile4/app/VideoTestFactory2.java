/*
 * Produces a VideoTestAutoplayer by passing a TabSelectionStateManager, a
 * UserVideoTestErrorCoordinator and a VideoPrefsManager to AppModule.providesVideoTestAutoplayer.
 * create and the private constructor store the module and the providers, and get resolves them in
 * that order on each call. The static proxy calls the module and rejects null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.VideoPrefsManager;
import com.dranenor.mobile4.screens.main.video.test.UserVideoTestErrorCoordinator;
import com.dranenor.speedtest.app.TabSelectionStateManager;
import com.dranenor.speedtest.video.VideoTestAutoplayer;

public final class VideoTestFactory2 implements dagger.internal.Factory<VideoTestAutoplayer> {
  private final AppModule module;

  /**
   * Despite the field name, this provides the TabSelectionStateManager, the first module argument.
   */
  private final dagger.internal.Provider<TabSelectionStateManager> appProvider;

  private final dagger.internal.Provider<UserVideoTestErrorCoordinator> videoTestProvider;

  /**
   * Despite the field name, this provides the VideoPrefsManager, passed last.
   */
  private final dagger.internal.Provider<VideoPrefsManager> screenProvider;

  private VideoTestFactory2(AppModule module,
      dagger.internal.Provider<TabSelectionStateManager> appProvider,
      dagger.internal.Provider<UserVideoTestErrorCoordinator> videoTestProvider,
      dagger.internal.Provider<VideoPrefsManager> screenProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.videoTestProvider = videoTestProvider;
    this.screenProvider = screenProvider;
  }

  @Override
  public VideoTestAutoplayer get() {
    // If any provider throws, the remaining ones are skipped and no autoplayer is built.
    return proxyVideoTest(module, this.appProvider.get(), this.videoTestProvider.get(), this.screenProvider.get());
  }

  public static VideoTestFactory2 create(AppModule module,
      dagger.internal.Provider<TabSelectionStateManager> appProvider,
      dagger.internal.Provider<UserVideoTestErrorCoordinator> videoTestProvider,
      dagger.internal.Provider<VideoPrefsManager> screenProvider) {
    return new VideoTestFactory2(module, appProvider, videoTestProvider, screenProvider);
  }

  public static VideoTestAutoplayer proxyVideoTest(AppModule instance, TabSelectionStateManager app,
      UserVideoTestErrorCoordinator videoTest, VideoPrefsManager screen) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesVideoTestAutoplayer(app, videoTest, screen));
  }
}
