/*
 * Supplies a RefreshGate by passing a Clock from its provider to
 * InternetFragmentModule.providesLoadedLatencyRefreshTracker. The method name differs, but the
 * bound type is RefreshGate, and that is what injection sites receive.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.speedtest.refresh.RefreshGate;
import com.dranenor.speedtest.utils.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InternetFragmentModule_ProvidesLoadedLatencyRefreshTrackerFactory implements Factory<RefreshGate> {
  private final InternetFragmentModule module;

  private final Provider<Clock> clockProvider;

  public InternetFragmentModule_ProvidesLoadedLatencyRefreshTrackerFactory(
      InternetFragmentModule module, Provider<Clock> clockProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
  }

  public static InternetFragmentModule_ProvidesLoadedLatencyRefreshTrackerFactory create(
      InternetFragmentModule module, Provider<Clock> clockProvider) {
    return new InternetFragmentModule_ProvidesLoadedLatencyRefreshTrackerFactory(module, clockProvider);
  }

  public static RefreshGate providesLoadedLatencyRefreshTracker(InternetFragmentModule instance,
      Clock clock) {
    // Rejects a null gate with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesLoadedLatencyRefreshTracker(clock));
  }

  @Override
  public RefreshGate get() {
    // Each call asks for the Clock again and takes a new module result; this class holds no gate
    // between calls.
    return providesLoadedLatencyRefreshTracker(module, clockProvider.get());
  }
}
