package com.dranenor.mobile4.app;

import com.dranenor.networkstatus.business.NetworkInfoSource;
import com.dranenor.networkstatus.business.NetworkStatusService;
import com.dranenor.networkstatus.business.SignalInfoSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a NetworkStatusService from a network info source and a signal info source through
 * NetworkStatusModule. Both are fetched on each get().
 */
public final class NetworkStatusFactory implements Factory<NetworkStatusService> {
  private final NetworkStatusModule module;

  private final Provider<NetworkInfoSource> networkProvider;

  private final Provider<SignalInfoSource> signalProvider;

  private NetworkStatusFactory(NetworkStatusModule module, Provider<NetworkInfoSource> networkProvider,
      Provider<SignalInfoSource> signalProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
    this.signalProvider = signalProvider;
  }

  @Override
  public NetworkStatusService get() {
    return provideNetworkStatus(module, networkProvider.get(), signalProvider.get());
  }

  public static NetworkStatusFactory create(NetworkStatusModule module,
      Provider<NetworkInfoSource> networkProvider, Provider<SignalInfoSource> signalProvider) {
    return new NetworkStatusFactory(module, networkProvider, signalProvider);
  }

  /**
   * The second parameter is a SignalInfoSource whatever its name, and the order must stay network
   * first, signal second. A null result throws NullPointerException.
   */
  public static NetworkStatusService provideNetworkStatus(NetworkStatusModule instance,
      NetworkInfoSource networkProvider, SignalInfoSource dateTimeProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideDohRequestFactory(networkProvider, dateTimeProvider));
  }
}
