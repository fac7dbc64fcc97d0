/*
 * Supplies a VpnServerSelectionState by passing a VpnServerManager, taken from a provider, to
 * VpnModule.providesVpnServerSelectionState. The instance get() resolves the manager lazily, while
 * the static method takes a ready manager. Both rely on the module to create the state and throw
 * if it returns null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.vpn.VpnServerManager;
import com.dranenor.speedtest.vpn.VpnServerSelectionState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VpnModule_ProvidesVpnServerSelectionStateFactory implements Factory<VpnServerSelectionState> {
  private final VpnModule module;

  private final Provider<VpnServerManager> vpnServerManagerProvider;

  public VpnModule_ProvidesVpnServerSelectionStateFactory(VpnModule module,
      Provider<VpnServerManager> vpnServerManagerProvider) {
    this.module = module;
    this.vpnServerManagerProvider = vpnServerManagerProvider;
  }

  @Override
  public VpnServerSelectionState get() {
    // The manager provider is asked on each call, so if the manager binding is unscoped, every
    // state may receive a different manager.
    return providesVpnServerSelectionState(module, vpnServerManagerProvider.get());
  }

  public static VpnModule_ProvidesVpnServerSelectionStateFactory create(VpnModule module,
      Provider<VpnServerManager> vpnServerManagerProvider) {
    return new VpnModule_ProvidesVpnServerSelectionStateFactory(module, vpnServerManagerProvider);
  }

  public static VpnServerSelectionState providesVpnServerSelectionState(VpnModule instance,
      VpnServerManager vpnServerManager) {
    // This is the single place where the null check is applied; get() routes through here.
    return Preconditions.checkNotNullFromProvides(instance.providesVpnServerSelectionState(vpnServerManager));
  }
}
