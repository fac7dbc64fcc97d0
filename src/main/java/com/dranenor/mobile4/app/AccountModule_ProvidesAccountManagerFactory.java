package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.fcm.FcmTokenManager;
import com.dranenor.speedtest.vpn.AccountManager;
import com.dranenor.speedtest.vpn.StUserAccessStore;
import com.dranenor.speedtest.vpn.VpnApiProvider;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.reporting.models.DeviceReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds AccountManager from five dependencies. Each is held as a Provider, so none is resolved
 * until get() runs.
 */
public final class AccountModule_ProvidesAccountManagerFactory implements Factory<AccountManager> {
  private final AccountModule module;

  private final Provider<StUserAccessStore> storeProvider;

  private final Provider<VpnApiProvider> vpnApiProvider;

  private final Provider<DeviceReport.Factory> deviceReportFactoryProvider;

  private final Provider<CurrentLocationManager.BackgroundLocationRefresher> backgroundLocationRefresherProvider;

  private final Provider<FcmTokenManager> fcmTokenManagerProvider;

  public AccountModule_ProvidesAccountManagerFactory(
      AccountModule module,
      Provider<StUserAccessStore> storeProvider,
      Provider<VpnApiProvider> vpnApiProvider,
      Provider<DeviceReport.Factory> deviceReportFactoryProvider,
      Provider<CurrentLocationManager.BackgroundLocationRefresher> backgroundLocationRefresherProvider,
      Provider<FcmTokenManager> fcmTokenManagerProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.vpnApiProvider = vpnApiProvider;
    this.deviceReportFactoryProvider = deviceReportFactoryProvider;
    this.backgroundLocationRefresherProvider = backgroundLocationRefresherProvider;
    this.fcmTokenManagerProvider = fcmTokenManagerProvider;
  }

  /**
   * Each provider is asked afresh on every call, in argument order: store, API provider, device
   * report factory, location refresher, token manager. A failure in any of them ends the call
   * before the module is reached.
   */
  @Override
  public AccountManager get() {
    return providesAccountManager(
        module,
        storeProvider.get(),
        vpnApiProvider.get(),
        deviceReportFactoryProvider.get(),
        backgroundLocationRefresherProvider.get(),
        fcmTokenManagerProvider.get());
  }

  public static AccountModule_ProvidesAccountManagerFactory create(
      AccountModule module,
      Provider<StUserAccessStore> storeProvider,
      Provider<VpnApiProvider> vpnApiProvider,
      Provider<DeviceReport.Factory> deviceReportFactoryProvider,
      Provider<CurrentLocationManager.BackgroundLocationRefresher> backgroundLocationRefresherProvider,
      Provider<FcmTokenManager> fcmTokenManagerProvider) {
    return new AccountModule_ProvidesAccountManagerFactory(
        module,
        storeProvider,
        vpnApiProvider,
        deviceReportFactoryProvider,
        backgroundLocationRefresherProvider,
        fcmTokenManagerProvider);
  }

  /**
   * Static entry point for callers that already hold the five instances and want to skip the
   * providers. Arguments reach the module in the same order.
   */
  public static AccountManager providesAccountManager(
      AccountModule instance,
      StUserAccessStore store,
      VpnApiProvider vpnApiProvider,
      DeviceReport.Factory deviceReportFactory,
      CurrentLocationManager.BackgroundLocationRefresher backgroundLocationRefresher,
      FcmTokenManager fcmTokenManager) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesAccountManager(
            store, vpnApiProvider, deviceReportFactory, backgroundLocationRefresher, fcmTokenManager));
  }
}
