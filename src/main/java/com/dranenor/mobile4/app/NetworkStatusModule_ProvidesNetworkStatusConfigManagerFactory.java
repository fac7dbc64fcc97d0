/*
 * Dagger factory that builds a NetworkStatusConfigManager from a SettingsDb by calling
 * NetworkStatusModule.providesNetworkStatusConfigManager. get() reads the SettingsDb provider each
 * time and does not cache the result, while the static method serves callers that already hold a
 * SettingsDb. A null from the module is turned into a NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.networkstatus.NetworkStatusConfigManager;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkStatusModule_ProvidesNetworkStatusConfigManagerFactory implements Factory {
  private final NetworkStatusModule module;

  /**
   * This is a raw Provider whose value get() casts to SettingsDb.
   */
  private final Provider settingsDbProvider;

  public NetworkStatusModule_ProvidesNetworkStatusConfigManagerFactory(NetworkStatusModule module,
      Provider settingsDbProvider) {
    this.module = module;
    this.settingsDbProvider = settingsDbProvider;
  }

  public static NetworkStatusModule_ProvidesNetworkStatusConfigManagerFactory create(
      NetworkStatusModule module, Provider settingsDbProvider) {
    return new NetworkStatusModule_ProvidesNetworkStatusConfigManagerFactory(module, settingsDbProvider);
  }

  public static NetworkStatusConfigManager providesNetworkStatusConfigManager(
      NetworkStatusModule instance, SettingsDb settingsDb) {
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkStatusConfigManager(settingsDb));
  }

  @Override
  public NetworkStatusConfigManager get() {
    return providesNetworkStatusConfigManager(module, (SettingsDb) settingsDbProvider.get());
  }
}
