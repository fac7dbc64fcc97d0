/*
 * Assembles a NonceHelper through AppModule from four dependencies: a UserApiProvider, a
 * DeviceReport.Factory, an FcmTokenManager and a DispatcherProvider. The factory stores one
 * dependency provider per input. get() resolves them in constructor order, and the static helper
 * rejects a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.NonceHelper;
import com.dranenor.mobile4.app.data.fcm.FcmTokenManager;
import com.dranenor.speedtest.vpn.UserApiProvider;
import com.dranenor.speedtestengine.reporting.models.DeviceReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesNonceHelperFactory
    implements Factory {
  private final AppModule module;

  /**
   * Despite its name, this field is the provider of a UserApiProvider, not the UserApiProvider
   * itself. get() unwraps it with a cast.
   */
  private final Provider userApiProvider;

  private final Provider deviceReportFactoryProvider;

  private final Provider fcmTokenManagerProvider;

  /**
   * Its values are cast to the fully qualified DispatcherProvider type, which this file does not
   * import.
   */
  private final Provider dispatcherProvider;

  public AppModule_ProvidesNonceHelperFactory(
      AppModule module,
      Provider userApiProvider,
      Provider deviceReportFactoryProvider,
      Provider fcmTokenManagerProvider,
      Provider dispatcherProvider) {
    this.module = module;
    this.userApiProvider = userApiProvider;
    this.deviceReportFactoryProvider = deviceReportFactoryProvider;
    this.fcmTokenManagerProvider = fcmTokenManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static AppModule_ProvidesNonceHelperFactory create(
      AppModule module,
      Provider userApiProvider,
      Provider deviceReportFactoryProvider,
      Provider fcmTokenManagerProvider,
      Provider dispatcherProvider) {
    return new AppModule_ProvidesNonceHelperFactory(
        module,
        userApiProvider,
        deviceReportFactoryProvider,
        fcmTokenManagerProvider,
        dispatcherProvider);
  }

  public static NonceHelper providesNonceHelper(
      AppModule instance,
      UserApiProvider userApiProvider,
      DeviceReport.Factory deviceReportFactory,
      FcmTokenManager fcmTokenManager,
      com.dranenor.mobile4.app.data.DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesNonceHelper(
            userApiProvider, deviceReportFactory, fcmTokenManager, dispatcherProvider));
  }

  @Override
  public NonceHelper get() {
    // Arguments are evaluated left to right, so the user API provider is resolved first and the
    // dispatcher provider last. A provider wired to the wrong type fails here with
    // ClassCastException.
    return providesNonceHelper(
        module,
        (UserApiProvider) userApiProvider.get(),
        (DeviceReport.Factory) deviceReportFactoryProvider.get(),
        (FcmTokenManager) fcmTokenManagerProvider.get(),
        (com.dranenor.mobile4.app.data.DispatcherProvider) dispatcherProvider.get());
  }
}
