/*
 * Builds a StUserAccessStore from a SettingsDb by delegating to
 * VpnModule.providesVpnUserAccessStore. The SettingsDb comes from a provider resolved at get()
 * time, and a null store from the module makes checkNotNullFromProvides throw.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.vpn.StUserAccessStore;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VpnModule_ProvidesVpnUserAccessStoreFactory implements Factory<StUserAccessStore> {
  private final VpnModule module;

  private final Provider<SettingsDb> settingsDbProvider;

  public VpnModule_ProvidesVpnUserAccessStoreFactory(
      VpnModule module,
      Provider<SettingsDb> settingsDbProvider) {
    this.module = module;
    this.settingsDbProvider = settingsDbProvider;
  }

  @Override
  public StUserAccessStore get() {
    // Reads the settings provider once per call and hands that instance straight to the module,
    // with no caching of the store in this factory.
    return providesVpnUserAccessStore(module, settingsDbProvider.get());
  }

  public static VpnModule_ProvidesVpnUserAccessStoreFactory create(
      VpnModule module,
      Provider<SettingsDb> settingsDbProvider) {
    return new VpnModule_ProvidesVpnUserAccessStoreFactory(module, settingsDbProvider);
  }

  public static StUserAccessStore providesVpnUserAccessStore(VpnModule instance,
      SettingsDb settingsDb) {
    return Preconditions.checkNotNullFromProvides(instance.providesVpnUserAccessStore(settingsDb));
  }
}
