/*
 * Turns a module method into a Dagger Factory. create stores the module and three providers. get()
 * resolves a SuiteListener, a SpeedTestHandler and ServiceControls and passes them to the module.
 * checkNotNullFromProvides turns a null result into a NullPointerException.
 * proxyProvideForegroundService makes the same module call with values the caller supplies,
 * without touching the providers.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.fgs.ServiceControls;
import com.dranenor.speedtestengine.SpeedTestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces a UserSuiteEngine through MainModule.provideForegroundService. Unlike most
 * factories beside it, this one is built on MainModule rather than AppModule.
 */
public final class ForegroundServiceFactory2 implements Factory {
  private final Provider<SuiteListener> suiteListenerProvider;

  private final Provider<SpeedTestHandler> speedTestHandlerProvider;

  private final Provider<ServiceControls> serviceControlsProvider;

  /**
   * provideForegroundService is called on this instance. create passes the module through
   * unchecked, so a null module only fails on the first get().
   */
  private final MainModule module;

  private ForegroundServiceFactory2(
      MainModule module,
      Provider<SuiteListener> suiteListenerProvider,
      Provider<SpeedTestHandler> speedTestHandlerProvider,
      Provider<ServiceControls> serviceControlsProvider) {
    this.module = module;
    this.suiteListenerProvider = suiteListenerProvider;
    this.speedTestHandlerProvider = speedTestHandlerProvider;
    this.serviceControlsProvider = serviceControlsProvider;
  }

  @Override
  public UserSuiteEngine get() {
    // Java evaluates the three arguments left to right, so on each call the suite listener is
    // resolved before the handler and the service controls. Nothing is cached, so every call
    // builds through the module again.
    return Preconditions.checkNotNullFromProvides(
        module.provideForegroundService(
            suiteListenerProvider.get(), speedTestHandlerProvider.get(), serviceControlsProvider.get()));
  }

  public static ForegroundServiceFactory2 create(
      MainModule module,
      Provider<SuiteListener> suiteListenerProvider,
      Provider<SpeedTestHandler> speedTestHandlerProvider,
      Provider<ServiceControls> serviceControlsProvider) {
    return new ForegroundServiceFactory2(
        module, suiteListenerProvider, speedTestHandlerProvider, serviceControlsProvider);
  }

  /** Proxies {@link MainModule#provideForegroundService(SuiteListener, com.dranenor.speedtestengine.SpeedTestHandler, com.dranenor.mobile4.app.fgs.ServiceControls)}. */
  public static UserSuiteEngine proxyProvideForegroundService(
      MainModule instance,
      SuiteListener listener,
      SpeedTestHandler speedTestHandler,
      ServiceControls serviceControls) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideForegroundService(listener, speedTestHandler, serviceControls));
  }
}
