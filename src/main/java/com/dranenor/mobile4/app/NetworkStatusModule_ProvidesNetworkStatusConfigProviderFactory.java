package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.networkstatus.NetworkStatusConfigManager;
import com.dranenor.networkstatus.business.config.NetworkStatusConfigProvider;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Adapts a NetworkStatusConfigManager into a NetworkStatusConfigProvider through the module.
 */
public final class NetworkStatusModule_ProvidesNetworkStatusConfigProviderFactory implements c {
  private final NetworkStatusModule module;

  /**
   * Despite its name, this provider supplies a NetworkStatusConfigManager, not a config provider,
   * and get() casts it to that type.
   */
  private final f providerProvider;

  public NetworkStatusModule_ProvidesNetworkStatusConfigProviderFactory(NetworkStatusModule module,
      f providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static NetworkStatusModule_ProvidesNetworkStatusConfigProviderFactory create(
      NetworkStatusModule module, f providerProvider) {
    return new NetworkStatusModule_ProvidesNetworkStatusConfigProviderFactory(module, providerProvider);
  }

  public static NetworkStatusConfigProvider providesNetworkStatusConfigProvider(
      NetworkStatusModule instance, NetworkStatusConfigManager configManager) {
    return (NetworkStatusConfigProvider) e.e(instance.providesNetworkStatusConfigProvider(configManager));
  }

  @Override
  public NetworkStatusConfigProvider get() {
    return providesNetworkStatusConfigProvider(module, (NetworkStatusConfigManager) providerProvider.get());
  }
}
