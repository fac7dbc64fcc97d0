/*
 * Supplies a NetworkStatusManager by handing a NetworkStatusEngine from its provider to
 * NetworkStatusModule.providesNetworkStatus and refusing a null result. create() only records the
 * module and provider, so building the factory does not touch the engine.
 */
package com.dranenor.mobile4.app;

import com.dranenor.networkstatus.business.NetworkStatusEngine;
import com.dranenor.networkstatus.main.NetworkStatusManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkStatusMainFactory implements Factory<NetworkStatusManager> {
  private final NetworkStatusModule module;

  private final Provider<NetworkStatusEngine> statusEngineProvider;

  private NetworkStatusMainFactory(NetworkStatusModule module,
      Provider<NetworkStatusEngine> statusEngineProvider) {
    this.module = module;
    this.statusEngineProvider = statusEngineProvider;
  }

  @Override
  public NetworkStatusManager get() {
    // The NetworkStatusEngine is fetched and the module method rerun on each call; this class caches
    // nothing.
    return provideNetworkStatusMain(module, statusEngineProvider.get());
  }

  public static NetworkStatusMainFactory create(NetworkStatusModule module,
      Provider<NetworkStatusEngine> statusEngineProvider) {
    return new NetworkStatusMainFactory(module, statusEngineProvider);
  }

  public static NetworkStatusManager provideNetworkStatusMain(NetworkStatusModule module,
      NetworkStatusEngine statusEngine) {
    // checkNotNullFromProvides returns the manager unchanged when it is non-null and throws a
    // NullPointerException otherwise, so callers never receive null from here.
    return Preconditions.checkNotNullFromProvides(module.providesNetworkStatus(statusEngine));
  }
}
