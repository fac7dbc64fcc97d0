/*
 * Builds a ProbeExecutor through NetworkStatusModule.providesProbeExecutor from a
 * DOHRequestFactory and a DateTimeProvider, both resolved anew at every get. The factory holds
 * only the module and the two providers and keeps no built executor between calls.
 */
package com.dranenor.mobile4.app;

import com.dranenor.networkstatus.business.DateTimeProvider;
import com.dranenor.networkstatus.business.DOHRequestFactory;
import com.dranenor.networkstatus.business.ProbeExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * As a Factory, it is called through get each time a ProbeExecutor is requested from it. Any
 * caching must come from outside this class.
 */
public final class NetworkStatusRepositoryFactory implements Factory<ProbeExecutor> {
  private final NetworkStatusModule module;

  private final Provider<DOHRequestFactory> requestFactoryProvider;

  /**
   * Supplies the DateTimeProvider handed to the module as the second argument.
   */
  private final Provider<DateTimeProvider> dateTimeSourceProvider;

  private NetworkStatusRepositoryFactory(NetworkStatusModule module,
      Provider<DOHRequestFactory> requestFactoryProvider, Provider<DateTimeProvider> dateTimeSourceProvider) {
    this.module = module;
    this.requestFactoryProvider = requestFactoryProvider;
    this.dateTimeSourceProvider = dateTimeSourceProvider;
  }

  /**
   * The request factory is resolved before the time source. If the first provider throws, the
   * second is never asked.
   */
  @Override
  public ProbeExecutor get() {
    return provideNetworkStatusRepository(module, requestFactoryProvider.get(), dateTimeSourceProvider.get());
  }

  public static NetworkStatusRepositoryFactory create(NetworkStatusModule module,
      Provider<DOHRequestFactory> requestFactoryProvider, Provider<DateTimeProvider> dateTimeSourceProvider) {
    return new NetworkStatusRepositoryFactory(module, requestFactoryProvider, dateTimeSourceProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static ProbeExecutor provideNetworkStatusRepository(NetworkStatusModule instance,
      DOHRequestFactory requestFactory, DateTimeProvider dateTime) {
    return Preconditions.checkNotNullFromProvides(instance.providesProbeExecutor(requestFactory, dateTime));
  }
}
