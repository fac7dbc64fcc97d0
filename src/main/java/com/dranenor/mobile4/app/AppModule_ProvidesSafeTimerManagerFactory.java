/*
 * Supplies a SafeTimerManager that AppModule builds from a Clock and an IdleMonitor. get()
 * resolves the clock first and the idle monitor second. It then passes both through the static
 * providesSafeTimerManager, which throws NullPointerException if the module returns null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.android.IdleMonitor;
import com.dranenor.speedtest.safetimer.SafeTimerManager;
import com.dranenor.speedtest.utils.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesSafeTimerManagerFactory implements Factory<SafeTimerManager> {
  private final AppModule module;

  private final Provider<Clock> clockProvider;

  private final Provider<IdleMonitor> idleMonitorProvider;

  /**
   * Only stores the module and providers. Neither provider is touched until get() runs, so
   * creating the factory does not require a Clock or IdleMonitor to be built yet.
   */
  public AppModule_ProvidesSafeTimerManagerFactory(
      AppModule module, Provider<Clock> clockProvider, Provider<IdleMonitor> idleMonitorProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
    this.idleMonitorProvider = idleMonitorProvider;
  }

  @Override
  public SafeTimerManager get() {
    return providesSafeTimerManager(module, clockProvider.get(), idleMonitorProvider.get());
  }

  public static AppModule_ProvidesSafeTimerManagerFactory create(
      AppModule module, Provider<Clock> clockProvider, Provider<IdleMonitor> idleMonitorProvider) {
    return new AppModule_ProvidesSafeTimerManagerFactory(module, clockProvider, idleMonitorProvider);
  }

  public static SafeTimerManager providesSafeTimerManager(
      AppModule instance, Clock clock, IdleMonitor idleMonitor) {
    return Preconditions.checkNotNullFromProvides(instance.providesSafeTimerManager(clock, idleMonitor));
  }
}
