/*
 * Dagger factory for AccountManager. get() resolves five providers in order, StUserAccessStore,
 * VpnApiProvider, DeviceReport.Factory, BackgroundLocationRefresher and FcmTokenManager, and
 * passes them to VpnModule.providesAccountManager. create() only stores the providers. The static
 * provideUserAccess makes the module call and the null check and can be used with ready instances.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.fcm.FcmTokenManager;
import com.dranenor.speedtest.vpn.AccountManager;
import com.dranenor.speedtest.vpn.StUserAccessStore;
import com.dranenor.speedtest.vpn.VpnApiProvider;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.reporting.models.DeviceReport;

/**
 * Supplies the AccountManager binding through VpnModule.provideAccountManager. Field names
 * follow the provider slots, not the types; billingProvider, for instance, yields the
 * DeviceReport.Factory.
 */
public final class UserAccessFactory implements dagger.internal.Factory<AccountManager> {
  private final VpnModule module;

  private final dagger.internal.Provider<StUserAccessStore> storeProvider;

  /**
   * Yields the VpnApiProvider, which the module receives under the parameter name factory.
   */
  private final dagger.internal.Provider<VpnApiProvider> userProvider;

  private final dagger.internal.Provider<DeviceReport.Factory> billingProvider;

  /**
   * Yields the BackgroundLocationRefresher, which the module receives as locationListener.
   */
  private final dagger.internal.Provider<CurrentLocationManager.BackgroundLocationRefresher> listenerProvider;

  private final dagger.internal.Provider<FcmTokenManager> fcmProvider;

  private UserAccessFactory(
      VpnModule module,
      dagger.internal.Provider<StUserAccessStore> storeProvider,
      dagger.internal.Provider<VpnApiProvider> userProvider,
      dagger.internal.Provider<DeviceReport.Factory> billingProvider,
      dagger.internal.Provider<CurrentLocationManager.BackgroundLocationRefresher> listenerProvider,
      dagger.internal.Provider<FcmTokenManager> fcmProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.userProvider = userProvider;
    this.billingProvider = billingProvider;
    this.listenerProvider = listenerProvider;
    this.fcmProvider = fcmProvider;
  }

  @Override
  public AccountManager get() {
    // The arguments are positional; all five types differ, so a provider placed in the wrong slot
    // fails to compile.
    return provideUserAccess(module, storeProvider.get(), userProvider.get(), billingProvider.get(), listenerProvider.get(), fcmProvider.get());
  }

  public static UserAccessFactory create(
      VpnModule module,
      dagger.internal.Provider<StUserAccessStore> storeProvider,
      dagger.internal.Provider<VpnApiProvider> userProvider,
      dagger.internal.Provider<DeviceReport.Factory> billingProvider,
      dagger.internal.Provider<CurrentLocationManager.BackgroundLocationRefresher> listenerProvider,
      dagger.internal.Provider<FcmTokenManager> fcmProvider) {
    return new UserAccessFactory(module, storeProvider, userProvider, billingProvider, listenerProvider, fcmProvider);
  }

  public static AccountManager provideUserAccess(
      VpnModule module, StUserAccessStore store, VpnApiProvider factory,
      DeviceReport.Factory deviceReportFactory, CurrentLocationManager.BackgroundLocationRefresher locationListener,
      FcmTokenManager fcmTokenManager) {
    // A null from the module raises a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providesAccountManager(store, factory, deviceReportFactory, locationListener, fcmTokenManager));
  }
}
