package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.networkstatus.NetworkStatusConfigManager;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Binds NetworkStatusConfigManager, built from the SettingsDb. The same manager type is also an
 * input to the config provider and the policy.
 */
public final class NetworkStatusModule_ProvidesNetworkStatusConfigManagerFactory implements c {
  private final NetworkStatusModule module;

  private final f settingsDbProvider;

  public NetworkStatusModule_ProvidesNetworkStatusConfigManagerFactory(NetworkStatusModule module,
      f settingsDbProvider) {
    this.module = module;
    this.settingsDbProvider = settingsDbProvider;
  }

  public static NetworkStatusModule_ProvidesNetworkStatusConfigManagerFactory create(
      NetworkStatusModule module, f settingsDbProvider) {
    return new NetworkStatusModule_ProvidesNetworkStatusConfigManagerFactory(module, settingsDbProvider);
  }

  public static NetworkStatusConfigManager providesNetworkStatusConfigManager(
      NetworkStatusModule instance, SettingsDb settingsDb) {
    return (NetworkStatusConfigManager) e.e(instance.providesNetworkStatusConfigManager(settingsDb));
  }

  @Override
  public NetworkStatusConfigManager get() {
    // Every get() looks up SettingsDb again and calls the module again. This class stores nothing
    // but its constructor arguments.
    return providesNetworkStatusConfigManager(module, (SettingsDb) settingsDbProvider.get());
  }
}
