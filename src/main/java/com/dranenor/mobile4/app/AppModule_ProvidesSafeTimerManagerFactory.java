package com.dranenor.mobile4.app;

import com.dranenor.speedtest.android.IdleMonitor;
import com.dranenor.speedtest.safetimer.SafeTimerManager;
import com.dranenor.speedtest.utils.Clock;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies the SafeTimerManager from a Clock and an IdleMonitor. The sensor listener manager
 * factory takes this binding.
 */
public final class AppModule_ProvidesSafeTimerManagerFactory implements c<SafeTimerManager> {
  private final AppModule module;

  private final f<Clock> clockProvider;

  private final f<IdleMonitor> idleMonitorProvider;

  public AppModule_ProvidesSafeTimerManagerFactory(
      AppModule module, f<Clock> clockProvider, f<IdleMonitor> idleMonitorProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
    this.idleMonitorProvider = idleMonitorProvider;
  }

  @Override
  public SafeTimerManager get() {
    // The Clock is requested before the IdleMonitor because Java evaluates arguments left to
    // right.
    return providesSafeTimerManager(module, clockProvider.get(), idleMonitorProvider.get());
  }

  public static AppModule_ProvidesSafeTimerManagerFactory create(
      AppModule module, f<Clock> clockProvider, f<IdleMonitor> idleMonitorProvider) {
    return new AppModule_ProvidesSafeTimerManagerFactory(module, clockProvider, idleMonitorProvider);
  }

  public static SafeTimerManager providesSafeTimerManager(
      AppModule instance, Clock clock, IdleMonitor idleMonitor) {
    return e.e(instance.providesSafeTimerManager(clock, idleMonitor));
  }
}
