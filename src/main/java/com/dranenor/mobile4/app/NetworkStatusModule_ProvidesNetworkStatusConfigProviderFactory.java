/*
 * Dagger factory that derives a NetworkStatusConfigProvider from a NetworkStatusConfigManager
 * through NetworkStatusModule.providesNetworkStatusConfigProvider. Each get() asks the manager
 * provider again and calls the module again. A null return becomes a NullPointerException via
 * checkNotNullFromProvides.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.networkstatus.NetworkStatusConfigManager;
import com.dranenor.networkstatus.business.config.NetworkStatusConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkStatusModule_ProvidesNetworkStatusConfigProviderFactory implements Factory {
  private final NetworkStatusModule module;

  /**
   * Despite its name, this field supplies the NetworkStatusConfigManager, not a config provider.
   * get() casts its value to that type, so a different binding fails with ClassCastException.
   */
  private final Provider providerProvider;

  public NetworkStatusModule_ProvidesNetworkStatusConfigProviderFactory(NetworkStatusModule module,
      Provider providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static NetworkStatusModule_ProvidesNetworkStatusConfigProviderFactory create(
      NetworkStatusModule module, Provider providerProvider) {
    return new NetworkStatusModule_ProvidesNetworkStatusConfigProviderFactory(module, providerProvider);
  }

  public static NetworkStatusConfigProvider providesNetworkStatusConfigProvider(
      NetworkStatusModule instance, NetworkStatusConfigManager configManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkStatusConfigProvider(configManager));
  }

  @Override
  public NetworkStatusConfigProvider get() {
    return providesNetworkStatusConfigProvider(module, (NetworkStatusConfigManager) providerProvider.get());
  }
}
