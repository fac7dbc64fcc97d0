package com.dranenor.mobile4.screens.main;

import com.dranenor.mobile4.screens.main.navigation.video.VideoNavigation;
import com.dranenor.mobile4.screens.main.navigation.video.VideoNavigator;
import com.dranenor.speedtest.video.VideoTestReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a VideoNavigation via MainModule.provideVideoNavigationPresenter. Each get() calls the
 * module again.
 */
public final class VideoNavigationFactory implements Factory<VideoNavigation> {
   private final MainModule module;
   /**
    * videoStateProvider supplies the VideoNavigator and videoProvider supplies the
    * VideoTestReporter. create() binds them by position.
    */
   private final Provider<VideoNavigator> videoStateProvider;
   private final Provider<VideoTestReporter> videoProvider;

   private VideoNavigationFactory(MainModule module, Provider<VideoNavigator> videoStateProvider, Provider<VideoTestReporter> videoProvider) {
      this.module = module;
      this.videoStateProvider = videoStateProvider;
      this.videoProvider = videoProvider;
   }

   public static VideoNavigationFactory create(MainModule module, Provider<VideoNavigator> videoStateProvider, Provider<VideoTestReporter> videoProvider) {
      return new VideoNavigationFactory(module, videoStateProvider, videoProvider);
   }

   public static VideoNavigation provideVideoNavigation(MainModule module, VideoNavigator videoNavigator, VideoTestReporter videoTestReporter) {
      return (VideoNavigation)Preconditions.checkNotNullFromProvides(module.provideVideoNavigationPresenter(videoNavigator, videoTestReporter));
   }

   @Override
   public VideoNavigation get() {
      // The navigator is read before the reporter, matching the module method's parameter order.
      return provideVideoNavigation(this.module, (VideoNavigator)this.videoStateProvider.get(), (VideoTestReporter)this.videoProvider.get());
   }
}
