/*
 * Supplies a VpnCachedDataStorage that the module builds from VpnPrefs. get resolves the VpnPrefs
 * Provider on every call and passes the value to providesVpnCacheDataStorage.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.vpn.VpnPrefs;
import com.dranenor.speedtest.vpn.VpnCachedDataStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VpnModule_ProvidesVpnCacheDataStorageFactory
    implements Factory<VpnCachedDataStorage> {
  private final VpnModule module;

  private final Provider<VpnPrefs> vpnPrefsProvider;

  public VpnModule_ProvidesVpnCacheDataStorageFactory(
      VpnModule module, Provider<VpnPrefs> vpnPrefsProvider) {
    this.module = module;
    this.vpnPrefsProvider = vpnPrefsProvider;
  }

  @Override
  public VpnCachedDataStorage get() {
    return providesVpnCacheDataStorage(module, vpnPrefsProvider.get());
  }

  public static VpnModule_ProvidesVpnCacheDataStorageFactory create(
      VpnModule module, Provider<VpnPrefs> vpnPrefsProvider) {
    return new VpnModule_ProvidesVpnCacheDataStorageFactory(module, vpnPrefsProvider);
  }

  /**
   * Keeps the module's result only if it is non-null. checkNotNullFromProvides throws
   * NullPointerException otherwise.
   */
  public static VpnCachedDataStorage providesVpnCacheDataStorage(
      VpnModule instance, VpnPrefs vpnPrefs) {
    return Preconditions.checkNotNullFromProvides(instance.providesVpnCacheDataStorage(vpnPrefs));
  }
}
