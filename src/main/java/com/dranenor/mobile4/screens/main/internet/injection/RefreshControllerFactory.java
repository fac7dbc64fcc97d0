/*
 * Dagger factory for RefreshGate; each get passes a Clock from its provider to the module's
 * provideRefreshTimer and rejects a null result.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.speedtest.refresh.RefreshGate;
import com.dranenor.speedtest.utils.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

public final class RefreshControllerFactory implements Factory<RefreshGate> {
  private final InternetScreenModule module;

  /**
   * Supplies the Clock.
   */
  private final Provider<Clock> utilsProvider;

  private RefreshControllerFactory(InternetScreenModule module, Provider<Clock> utilsProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public RefreshGate get() {
    return provideRefreshController(module, utilsProvider.get());
  }

  public static RefreshControllerFactory create(InternetScreenModule module, Provider<Clock> utilsProvider) {
    return new RefreshControllerFactory(module, utilsProvider);
  }

  /**
   * Static entry named provideRefreshController, although the module method it calls is
   * provideRefreshTimer; it throws if that method returns null.
   */
  public static RefreshGate provideRefreshController(
      InternetScreenModule instance, Clock clock) {
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshTimer(clock));
  }
}
