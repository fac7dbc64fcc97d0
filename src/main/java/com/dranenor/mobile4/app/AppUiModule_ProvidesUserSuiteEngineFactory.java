/*
 * Supplies a UserSuiteEngine by asking an AppUiModule to build one from three parts, each held
 * behind a provider. The parts are a UserSuiteEngineListener, a SpeedTestHandler and a
 * ForegroundServiceManager. get() resolves them and passes them to the static
 * providesUserSuiteEngine, which calls the module and checks the result for null. The listener
 * provider's type matches what AppUiModule_ProvidesSuiteEngineStatePublisherFactory produces.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.fgs.ForegroundServiceManager;
import com.dranenor.speedtestengine.SpeedTestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppUiModule_ProvidesUserSuiteEngineFactory implements Factory<UserSuiteEngine> {
  private final AppUiModule module;

  /**
   * Holds a provider rather than a listener, so the listener is not built until get() asks for it.
   */
  private final Provider<UserSuiteEngineListener> statePublisherProvider;

  private final Provider<SpeedTestHandler> speedTestHandlerProvider;

  private final Provider<ForegroundServiceManager> foregroundServiceManagerProvider;

  public AppUiModule_ProvidesUserSuiteEngineFactory(AppUiModule module,
      Provider<UserSuiteEngineListener> statePublisherProvider,
      Provider<SpeedTestHandler> speedTestHandlerProvider,
      Provider<ForegroundServiceManager> foregroundServiceManagerProvider) {
    this.module = module;
    this.statePublisherProvider = statePublisherProvider;
    this.speedTestHandlerProvider = speedTestHandlerProvider;
    this.foregroundServiceManagerProvider = foregroundServiceManagerProvider;
  }

  @Override
  public UserSuiteEngine get() {
    // The arguments are evaluated left to right: listener, then speed test handler, then
    // foreground service manager. A failure in an earlier provider stops the later ones from being
    // asked.
    return providesUserSuiteEngine(module, statePublisherProvider.get(), speedTestHandlerProvider.get(), foregroundServiceManagerProvider.get());
  }

  public static AppUiModule_ProvidesUserSuiteEngineFactory create(AppUiModule module,
      Provider<UserSuiteEngineListener> statePublisherProvider,
      Provider<SpeedTestHandler> speedTestHandlerProvider,
      Provider<ForegroundServiceManager> foregroundServiceManagerProvider) {
    return new AppUiModule_ProvidesUserSuiteEngineFactory(module, statePublisherProvider, speedTestHandlerProvider, foregroundServiceManagerProvider);
  }

  /**
   * Static entry point for callers that have already resolved all three dependencies; it skips the
   * providers entirely.
   */
  public static UserSuiteEngine providesUserSuiteEngine(AppUiModule instance,
      UserSuiteEngineListener statePublisher, SpeedTestHandler speedTestHandler,
      ForegroundServiceManager foregroundServiceManager) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesUserSuiteEngine(statePublisher, speedTestHandler, foregroundServiceManager));
  }
}
