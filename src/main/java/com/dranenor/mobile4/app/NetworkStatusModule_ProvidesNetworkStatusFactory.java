package com.dranenor.mobile4.app;

import com.dranenor.networkstatus.business.NetworkStatusEngine;
import com.dranenor.networkstatus.main.NetworkStatusManager;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Wraps a NetworkStatusEngine into a NetworkStatusManager. The module method is named
 * providesNetworkStatus, not providesNetworkStatusManager.
 */
public final class NetworkStatusModule_ProvidesNetworkStatusFactory implements c {
  private final NetworkStatusModule module;

  private final f networkStatusEngineProvider;

  public NetworkStatusModule_ProvidesNetworkStatusFactory(NetworkStatusModule module,
      f networkStatusEngineProvider) {
    this.module = module;
    this.networkStatusEngineProvider = networkStatusEngineProvider;
  }

  public static NetworkStatusModule_ProvidesNetworkStatusFactory create(NetworkStatusModule module,
      f networkStatusEngineProvider) {
    return new NetworkStatusModule_ProvidesNetworkStatusFactory(module, networkStatusEngineProvider);
  }

  public static NetworkStatusManager providesNetworkStatus(NetworkStatusModule instance,
      NetworkStatusEngine networkStatusEngine) {
    return (NetworkStatusManager) e.e(instance.providesNetworkStatus(networkStatusEngine));
  }

  @Override
  public NetworkStatusManager get() {
    // Each get() pulls the engine afresh, so any sharing depends on how that provider is bound.
    return providesNetworkStatus(module, (NetworkStatusEngine) networkStatusEngineProvider.get());
  }
}
