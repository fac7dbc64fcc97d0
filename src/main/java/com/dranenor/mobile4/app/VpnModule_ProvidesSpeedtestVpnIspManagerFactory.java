/*
 * Supplies an IspManager by taking one IspManager from its Provider and passing it to the module's
 * providesSpeedtestVpnIspManager. The object returned is whatever that module method gives back.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.network.IspManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VpnModule_ProvidesSpeedtestVpnIspManagerFactory
    implements Factory<IspManager> {
  private final VpnModule module;

  private final Provider<IspManager> ispManagerProvider;

  public VpnModule_ProvidesSpeedtestVpnIspManagerFactory(
      VpnModule module, Provider<IspManager> ispManagerProvider) {
    this.module = module;
    this.ispManagerProvider = ispManagerProvider;
  }

  @Override
  public IspManager get() {
    return providesSpeedtestVpnIspManager(module, ispManagerProvider.get());
  }

  public static VpnModule_ProvidesSpeedtestVpnIspManagerFactory create(
      VpnModule module, Provider<IspManager> ispManagerProvider) {
    return new VpnModule_ProvidesSpeedtestVpnIspManagerFactory(module, ispManagerProvider);
  }

  /**
   * Input and output share the IspManager type. Whether they are the same object is decided by the
   * module, while this helper only rejects a null result.
   */
  public static IspManager providesSpeedtestVpnIspManager(VpnModule instance, IspManager ispManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesSpeedtestVpnIspManager(ispManager));
  }
}
