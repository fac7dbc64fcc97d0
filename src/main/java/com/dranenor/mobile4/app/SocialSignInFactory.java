package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.DispatcherProvider;
import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.NonceHelper;
import com.dranenor.mobile4.app.data.fcm.FcmTokenManager;
import com.dranenor.speedtest.vpn.UserApiProvider;
import com.dranenor.speedtestengine.reporting.models.DeviceReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a NonceHelper from a registration converter, a device report factory, an FCM
 * token manager and a connectivity manager. All four are fetched on every get().
 */
public final class SocialSignInFactory implements Factory<NonceHelper> {
  private final AppModule module;

  private final Provider<UserApiProvider> signinProvider;

  private final Provider<DeviceReport.Factory> reportProvider;

  private final Provider<FcmTokenManager> fcmProvider;

  private final Provider<DispatcherProvider> dataProvider;

  private SocialSignInFactory(AppModule module,
      Provider<UserApiProvider> signinProvider,
      Provider<DeviceReport.Factory> reportProvider, Provider<FcmTokenManager> fcmProvider,
      Provider<DispatcherProvider> dataProvider) {
    this.module = module;
    this.signinProvider = signinProvider;
    this.reportProvider = reportProvider;
    this.fcmProvider = fcmProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public NonceHelper get() {
    return provideSocialSignIn(module, signinProvider.get(), reportProvider.get(), fcmProvider.get(), dataProvider.get());
  }

  public static SocialSignInFactory create(AppModule module,
      Provider<UserApiProvider> signinProvider,
      Provider<DeviceReport.Factory> reportProvider, Provider<FcmTokenManager> fcmProvider,
      Provider<DispatcherProvider> dataProvider) {
    return new SocialSignInFactory(module, signinProvider, reportProvider, fcmProvider, dataProvider);
  }

  /**
   * The argument order must match provideSocialSignIn. The first parameter is a
   * UserApiProvider whatever its name. A null handler throws NullPointerException.
   */
  public static NonceHelper provideSocialSignIn(AppModule instance,
      UserApiProvider notificationProvider,
      DeviceReport.Factory deviceReportFactory, FcmTokenManager fcmTokenManager,
      DispatcherProvider internetConnectivityManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesNonceHelper(notificationProvider, deviceReportFactory, fcmTokenManager, internetConnectivityManager));
  }
}
