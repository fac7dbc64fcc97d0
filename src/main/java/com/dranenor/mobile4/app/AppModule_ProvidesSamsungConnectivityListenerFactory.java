/*
 * Supplies a SamsungConnectivityListener that AppModule builds from a Context and a Clock.
 * Construction only records the providers. get() resolves the Context and then the Clock, and
 * delegates to the static providesSamsungConnectivityListener.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.manufacturers.samsung.SamsungConnectivityListener;
import com.dranenor.speedtest.utils.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesSamsungConnectivityListenerFactory
    implements Factory<SamsungConnectivityListener> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Clock> clockProvider;

  public AppModule_ProvidesSamsungConnectivityListenerFactory(
      AppModule module, Provider<Context> contextProvider, Provider<Clock> clockProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public SamsungConnectivityListener get() {
    // No instance is retained, so each call yields whatever the module returns for the freshly
    // resolved Context and Clock.
    return providesSamsungConnectivityListener(module, contextProvider.get(), clockProvider.get());
  }

  public static AppModule_ProvidesSamsungConnectivityListenerFactory create(
      AppModule module, Provider<Context> contextProvider, Provider<Clock> clockProvider) {
    return new AppModule_ProvidesSamsungConnectivityListenerFactory(
        module, contextProvider, clockProvider);
  }

  public static SamsungConnectivityListener providesSamsungConnectivityListener(
      AppModule instance, Context context, Clock clock) {
    // A null from the module is turned into a NullPointerException rather than handed to callers.
    return Preconditions.checkNotNullFromProvides(instance.providesSamsungConnectivityListener(context, clock));
  }
}
