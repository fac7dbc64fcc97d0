/*
 * Creates a VpnWarningManager from a ConfigurationHandler by delegating to
 * VpnModule.providesVpnWarningManager. The handler is pulled from its provider only when get()
 * runs, and a null manager from the module is turned into an exception rather than returned.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.vpn.VpnWarningManager;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VpnModule_ProvidesVpnWarningManagerFactory implements Factory<VpnWarningManager> {
  private final VpnModule module;

  private final Provider<ConfigurationHandler> configHandlerProvider;

  public VpnModule_ProvidesVpnWarningManagerFactory(VpnModule module,
      Provider<ConfigurationHandler> configHandlerProvider) {
    this.module = module;
    this.configHandlerProvider = configHandlerProvider;
  }

  @Override
  public VpnWarningManager get() {
    // Each request resolves the configuration handler afresh, so the manager is built against
    // whatever handler the provider yields at that moment.
    return providesVpnWarningManager(module, configHandlerProvider.get());
  }

  public static VpnModule_ProvidesVpnWarningManagerFactory create(VpnModule module,
      Provider<ConfigurationHandler> configHandlerProvider) {
    return new VpnModule_ProvidesVpnWarningManagerFactory(module, configHandlerProvider);
  }

  public static VpnWarningManager providesVpnWarningManager(VpnModule instance,
      ConfigurationHandler configurationHandler) {
    return Preconditions.checkNotNullFromProvides(instance.providesVpnWarningManager(configurationHandler));
  }
}
