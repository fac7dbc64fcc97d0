/*
 * Supplies a VpnStatusProvider that AppModule derives from a ConnectivityChangeCoordinator, the
 * factory's only dependency. get resolves the coordinator on every call and forwards it through
 * the static helper, which throws NullPointerException if the module returns null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator;
import com.dranenor.speedtestengine.reporting.VpnStatusProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesVpnStatusProviderFactory implements Factory {
  private final AppModule module;

  /**
   * Held unresolved until get, so constructing this factory does not query the coordinator
   * provider.
   */
  private final Provider connectivityChangeCoordinatorProvider;

  public AppModule_ProvidesVpnStatusProviderFactory(AppModule module,
      Provider connectivityChangeCoordinatorProvider) {
    this.module = module;
    this.connectivityChangeCoordinatorProvider = connectivityChangeCoordinatorProvider;
  }

  public static AppModule_ProvidesVpnStatusProviderFactory create(AppModule module,
      Provider connectivityChangeCoordinatorProvider) {
    return new AppModule_ProvidesVpnStatusProviderFactory(module, connectivityChangeCoordinatorProvider);
  }

  public static VpnStatusProvider providesVpnStatusProvider(AppModule instance,
      ConnectivityChangeCoordinator connectivityChangeCoordinator) {
    return Preconditions.checkNotNullFromProvides(instance.providesVpnStatusProvider(connectivityChangeCoordinator));
  }

  @Override
  public VpnStatusProvider get() {
    return providesVpnStatusProvider(module, (ConnectivityChangeCoordinator) connectivityChangeCoordinatorProvider.get());
  }
}
