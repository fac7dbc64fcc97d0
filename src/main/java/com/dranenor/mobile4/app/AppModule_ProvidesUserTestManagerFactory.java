/*
 * Produces a UserTestManager by combining a UserSuiteEngine from this package with a
 * VideoTestHarness through AppModule.providesUserTestManager. Both dependencies are held as
 * providers and resolved only when get runs, the engine first and then the harness. The module
 * method is called on every get, and a null return is rejected.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.video.VideoTestHarness;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesUserTestManagerFactory implements Factory<UserTestManager> {
  private final AppModule module;

  private final Provider<UserSuiteEngine> userSuiteEngineProvider;

  private final Provider<VideoTestHarness> videoTestHarnessProvider;

  public AppModule_ProvidesUserTestManagerFactory(AppModule module,
      Provider<UserSuiteEngine> userSuiteEngineProvider,
      Provider<VideoTestHarness> videoTestHarnessProvider) {
    this.module = module;
    this.userSuiteEngineProvider = userSuiteEngineProvider;
    this.videoTestHarnessProvider = videoTestHarnessProvider;
  }

  @Override
  public UserTestManager get() {
    // Arguments are evaluated left to right, so if the engine provider throws, the harness
    // provider is never called.
    return providesUserTestManager(module, userSuiteEngineProvider.get(), videoTestHarnessProvider.get());
  }

  public static AppModule_ProvidesUserTestManagerFactory create(AppModule module,
      Provider<UserSuiteEngine> userSuiteEngineProvider,
      Provider<VideoTestHarness> videoTestHarnessProvider) {
    return new AppModule_ProvidesUserTestManagerFactory(module, userSuiteEngineProvider, videoTestHarnessProvider);
  }

  public static UserTestManager providesUserTestManager(AppModule instance,
      UserSuiteEngine userSuiteEngine, VideoTestHarness videoTestHarness) {
    // Callers that already hold both dependencies can use this directly; it applies the same
    // NullPointerException check to a null module result.
    return Preconditions.checkNotNullFromProvides(instance.providesUserTestManager(userSuiteEngine, videoTestHarness));
  }
}
