/*
 * Supplies a VideoNavHostBindingManager that MainViewActivityModule builds from a VideoNavigator
 * and a VideoAnalyticsManager. get() resolves both providers, then the static helper calls the
 * module and throws if it yields null. The VideoNavigator it consumes is the same type that
 * MainViewActivityModule_ProvidesVideoNavigatorFactory produces from a VideoTestHarness.
 */
package com.dranenor.mobile4.screens.main;

import com.dranenor.mobile4.screens.main.navigation.video.VideoNavHostBindingManager;
import com.dranenor.mobile4.screens.main.navigation.video.VideoNavigator;
import com.dranenor.speedtest.video.VideoAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainViewActivityModule_ProvidesVideoNavigationAdapterFactory implements Factory<VideoNavHostBindingManager> {
  private final MainViewActivityModule module;

  private final Provider<VideoNavigator> navigatorProvider;

  private final Provider<VideoAnalyticsManager> videoAnalyticsManagerProvider;

  public MainViewActivityModule_ProvidesVideoNavigationAdapterFactory(MainViewActivityModule module,
      Provider<VideoNavigator> navigatorProvider,
      Provider<VideoAnalyticsManager> videoAnalyticsManagerProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.videoAnalyticsManagerProvider = videoAnalyticsManagerProvider;
  }

  @Override
  public VideoNavHostBindingManager get() {
    // The navigator is resolved before the analytics manager; no result is kept, so each call asks
    // the module to build again.
    return providesVideoNavigationAdapter(module, navigatorProvider.get(), videoAnalyticsManagerProvider.get());
  }

  public static MainViewActivityModule_ProvidesVideoNavigationAdapterFactory create(
      MainViewActivityModule module, Provider<VideoNavigator> navigatorProvider,
      Provider<VideoAnalyticsManager> videoAnalyticsManagerProvider) {
    return new MainViewActivityModule_ProvidesVideoNavigationAdapterFactory(module, navigatorProvider, videoAnalyticsManagerProvider);
  }

  public static VideoNavHostBindingManager providesVideoNavigationAdapter(
      MainViewActivityModule instance, VideoNavigator videoNavigator,
      VideoAnalyticsManager videoAnalyticsManager) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException at this
    // point rather than returning it.
    return Preconditions.checkNotNullFromProvides(instance.providesVideoNavigationAdapter(videoNavigator, videoAnalyticsManager));
  }
}
