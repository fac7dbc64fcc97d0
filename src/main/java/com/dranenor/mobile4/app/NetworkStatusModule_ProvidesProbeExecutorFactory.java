/*
 * Dagger factory that builds a ProbeExecutor from a DOHRequestFactory and a DateTimeProvider
 * through NetworkStatusModule.providesProbeExecutor. get() asks both raw providers, DOH factory
 * first, casts their values and calls the static method. checkNotNullFromProvides turns a null
 * return into a NullPointerException. Nothing is cached, so each get() runs the module method
 * again.
 */
package com.dranenor.mobile4.app;

import com.dranenor.networkstatus.business.DOHRequestFactory;
import com.dranenor.networkstatus.business.DateTimeProvider;
import com.dranenor.networkstatus.business.ProbeExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkStatusModule_ProvidesProbeExecutorFactory implements Factory {
  private final NetworkStatusModule module;

  /**
   * This field yields the DOHRequestFactory, and get() casts its value to that type.
   */
  private final Provider dohRequestFactoryProvider;

  /**
   * This field yields a DateTimeProvider, the same type the DOH request factory is built with.
   */
  private final Provider dateTimeProvider;

  public NetworkStatusModule_ProvidesProbeExecutorFactory(NetworkStatusModule module,
      Provider dohRequestFactoryProvider, Provider dateTimeProvider) {
    this.module = module;
    this.dohRequestFactoryProvider = dohRequestFactoryProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  public static NetworkStatusModule_ProvidesProbeExecutorFactory create(NetworkStatusModule module,
      Provider dohRequestFactoryProvider, Provider dateTimeProvider) {
    return new NetworkStatusModule_ProvidesProbeExecutorFactory(module, dohRequestFactoryProvider, dateTimeProvider);
  }

  public static ProbeExecutor providesProbeExecutor(NetworkStatusModule instance,
      DOHRequestFactory dohRequestFactory, DateTimeProvider dateTimeProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesProbeExecutor(dohRequestFactory, dateTimeProvider));
  }

  @Override
  public ProbeExecutor get() {
    return providesProbeExecutor(module, (DOHRequestFactory) dohRequestFactoryProvider.get(), (DateTimeProvider) dateTimeProvider.get());
  }
}
