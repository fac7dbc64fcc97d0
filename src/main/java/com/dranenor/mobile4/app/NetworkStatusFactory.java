package com.dranenor.mobile4.app;

import com.dranenor.networkstatus.business.HttpClientProvider;
import com.dranenor.networkstatus.business.DOHRequestFactory;
import com.dranenor.networkstatus.business.DateTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a DOHRequestFactory from a network info source and a signal info source through
 * NetworkStatusModule. Both are fetched on each get().
 */
public final class NetworkStatusFactory implements Factory<DOHRequestFactory> {
  private final NetworkStatusModule module;

  private final Provider<HttpClientProvider> networkProvider;

  private final Provider<DateTimeProvider> signalProvider;

  private NetworkStatusFactory(NetworkStatusModule module, Provider<HttpClientProvider> networkProvider,
      Provider<DateTimeProvider> signalProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
    this.signalProvider = signalProvider;
  }

  @Override
  public DOHRequestFactory get() {
    return provideNetworkStatus(module, networkProvider.get(), signalProvider.get());
  }

  public static NetworkStatusFactory create(NetworkStatusModule module,
      Provider<HttpClientProvider> networkProvider, Provider<DateTimeProvider> signalProvider) {
    return new NetworkStatusFactory(module, networkProvider, signalProvider);
  }

  /**
   * The second parameter is a DateTimeProvider whatever its name, and the order must stay network
   * first, signal second. A null result throws NullPointerException.
   */
  public static DOHRequestFactory provideNetworkStatus(NetworkStatusModule instance,
      HttpClientProvider networkProvider, DateTimeProvider dateTimeProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesDOHRequestFactory(networkProvider, dateTimeProvider));
  }
}
