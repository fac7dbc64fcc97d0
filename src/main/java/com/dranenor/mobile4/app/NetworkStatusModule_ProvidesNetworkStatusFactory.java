/*
 * Dagger factory that wraps a NetworkStatusEngine into a NetworkStatusManager by calling
 * NetworkStatusModule.providesNetworkStatus with the engine taken from its provider. Each get()
 * repeats both the provider lookup and the module call. checkNotNullFromProvides rejects a null
 * result with a NullPointerException, and the static method serves callers that already have an
 * engine.
 */
package com.dranenor.mobile4.app;

import com.dranenor.networkstatus.business.NetworkStatusEngine;
import com.dranenor.networkstatus.main.NetworkStatusManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkStatusModule_ProvidesNetworkStatusFactory implements Factory {
  private final NetworkStatusModule module;

  /**
   * This is a raw Provider whose value get() casts to NetworkStatusEngine.
   */
  private final Provider networkStatusEngineProvider;

  public NetworkStatusModule_ProvidesNetworkStatusFactory(NetworkStatusModule module,
      Provider networkStatusEngineProvider) {
    this.module = module;
    this.networkStatusEngineProvider = networkStatusEngineProvider;
  }

  public static NetworkStatusModule_ProvidesNetworkStatusFactory create(NetworkStatusModule module,
      Provider networkStatusEngineProvider) {
    return new NetworkStatusModule_ProvidesNetworkStatusFactory(module, networkStatusEngineProvider);
  }

  public static NetworkStatusManager providesNetworkStatus(NetworkStatusModule instance,
      NetworkStatusEngine networkStatusEngine) {
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkStatus(networkStatusEngine));
  }

  @Override
  public NetworkStatusManager get() {
    return providesNetworkStatus(module, (NetworkStatusEngine) networkStatusEngineProvider.get());
  }
}
