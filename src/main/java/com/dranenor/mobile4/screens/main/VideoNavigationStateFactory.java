/*
 * Supplies VideoNavigator values by passing one VideoTestHarness from sessionProvider to the
 * module on each get(), with nothing cached.
 */
package com.dranenor.mobile4.screens.main;

import com.dranenor.mobile4.screens.main.navigation.video.VideoNavigator;
import com.dranenor.speedtest.video.VideoTestHarness;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VideoNavigationStateFactory implements Factory<VideoNavigator> {
   private final MainModule module;
   private final Provider<VideoTestHarness> sessionProvider;

   private VideoNavigationStateFactory(MainModule module, Provider<VideoTestHarness> sessionProvider) {
      this.module = module;
      this.sessionProvider = sessionProvider;
   }

   public static VideoNavigationStateFactory create(MainModule module, Provider<VideoTestHarness> sessionProvider) {
      return new VideoNavigationStateFactory(module, sessionProvider);
   }

   /**
    * Static path for callers that already hold the harness. A null from provideVideoNavigator
    * throws instead of being returned.
    */
   public static VideoNavigator provideVideoNavigationState(MainModule module, VideoTestHarness videoTestHarness) {
      return Preconditions.checkNotNullFromProvides(module.provideVideoNavigator(videoTestHarness));
   }

   @Override
   public VideoNavigator get() {
      // Reads sessionProvider once per call, so any reuse of instances depends on that provider
      // and on the module.
      return provideVideoNavigationState(this.module, this.sessionProvider.get());
   }
}
