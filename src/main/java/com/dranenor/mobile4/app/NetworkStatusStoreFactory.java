/*
 * Supplies a NetworkStatusConfigManager by handing a SettingsDb to
 * NetworkStatusModule.providesNetworkStatusConfigManager. get pulls the SettingsDb from its
 * provider on each call and delegates to the static proxy. There a null module result becomes a
 * NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.networkstatus.NetworkStatusConfigManager;
import com.dranenor.speedtestengine.SettingsDb;

/**
 * Builds NetworkStatusConfigManager through provideNetworkStatusConfigStore from a SettingsDb, despite the
 * field name networkStatusProvider. ExtrasFactory also draws on a SettingsDb provider.
 */
public final class NetworkStatusStoreFactory implements dagger.internal.Factory<NetworkStatusConfigManager> {
  private final NetworkStatusModule module;

  /**
   * Holds a SettingsDb provider. The module parameter is typed SettingsDb, so this type must
   * change together with it.
   */
  private final dagger.internal.Provider<SettingsDb> networkStatusProvider;

  private NetworkStatusStoreFactory(NetworkStatusModule module,
      dagger.internal.Provider<SettingsDb> networkStatusProvider) {
    this.module = module;
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public NetworkStatusConfigManager get() {
    // No result is kept, so every get reaches the module again.
    return proxyNetworkStatusStore(module, this.networkStatusProvider.get());
  }

  public static NetworkStatusStoreFactory create(NetworkStatusModule module,
      dagger.internal.Provider<SettingsDb> networkStatusProvider) {
    return new NetworkStatusStoreFactory(module, networkStatusProvider);
  }

  public static NetworkStatusConfigManager proxyNetworkStatusStore(NetworkStatusModule instance,
      SettingsDb networkStatus) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesNetworkStatusConfigManager(networkStatus));
  }
}
