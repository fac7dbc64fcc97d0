package com.dranenor.mobile4.app;

import com.dranenor.networkstatus.business.StatusEngine;
import com.dranenor.networkstatus.main.NetworkStatusManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies NetworkStatusManager from NetworkStatusModule.provideNetworkStatusManager.
 */
public final class NetworkStatusMainFactory implements Factory<NetworkStatusManager> {
  private final NetworkStatusModule module;

  private final Provider<StatusEngine> statusEngineProvider;

  private NetworkStatusMainFactory(NetworkStatusModule module,
      Provider<StatusEngine> statusEngineProvider) {
    this.module = module;
    this.statusEngineProvider = statusEngineProvider;
  }

  @Override
  public NetworkStatusManager get() {
    // The StatusEngine is fetched and the module method rerun on each call; this class caches
    // nothing.
    return provideNetworkStatusMain(module, statusEngineProvider.get());
  }

  public static NetworkStatusMainFactory create(NetworkStatusModule module,
      Provider<StatusEngine> statusEngineProvider) {
    return new NetworkStatusMainFactory(module, statusEngineProvider);
  }

  public static NetworkStatusManager provideNetworkStatusMain(NetworkStatusModule module,
      StatusEngine statusEngine) {
    return Preconditions.checkNotNullFromProvides(module.provideNetworkStatusManager(statusEngine));
  }
}
