/*
 * Supplies VideoNavHostBindingManager values by reading two providers and passing the
 * VideoNavigator and the VideoAnalyticsManager to the module. A null result is rejected.
 */
package com.dranenor.mobile4.screens.main;

import com.dranenor.mobile4.screens.main.navigation.video.VideoNavHostBindingManager;
import com.dranenor.mobile4.screens.main.navigation.video.VideoNavigator;
import com.dranenor.speedtest.video.VideoAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a VideoNavHostBindingManager via MainModule.provideVideoNavigationPresenter. Each get() calls the
 * module again.
 */
public final class VideoNavigationFactory implements Factory<VideoNavHostBindingManager> {
   /**
    * provideVideoNavigationPresenter on this module does all the construction. The factory adds
    * only the provider reads and the null check.
    */
   private final MainModule module;
   /**
    * videoStateProvider supplies the VideoNavigator and videoProvider supplies the
    * VideoAnalyticsManager. create() binds them by position.
    */
   private final Provider<VideoNavigator> videoStateProvider;
   private final Provider<VideoAnalyticsManager> videoProvider;

   /**
    * Private, so create() is the only way to build one from outside.
    */
   private VideoNavigationFactory(MainModule module, Provider<VideoNavigator> videoStateProvider, Provider<VideoAnalyticsManager> videoProvider) {
      this.module = module;
      this.videoStateProvider = videoStateProvider;
      this.videoProvider = videoProvider;
   }

   public static VideoNavigationFactory create(MainModule module, Provider<VideoNavigator> videoStateProvider, Provider<VideoAnalyticsManager> videoProvider) {
      return new VideoNavigationFactory(module, videoStateProvider, videoProvider);
   }

   /**
    * Static path that skips the providers. checkNotNullFromProvides throws if
    * provideVideoNavigationPresenter returns null.
    */
   public static VideoNavHostBindingManager provideVideoNavigation(MainModule module, VideoNavigator videoNavigator, VideoAnalyticsManager videoTestReporter) {
      return Preconditions.checkNotNullFromProvides(module.provideVideoNavigationPresenter(videoNavigator, videoTestReporter));
   }

   @Override
   public VideoNavHostBindingManager get() {
      // Reads the VideoNavigator before the VideoAnalyticsManager. If either provider throws, the
      // module is not called.
      return provideVideoNavigation(this.module, this.videoStateProvider.get(), this.videoProvider.get());
   }
}
