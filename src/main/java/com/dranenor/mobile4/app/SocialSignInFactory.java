package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.InternetConnectivityManager;
import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.SocialSignInHandler;
import com.dranenor.mobile4.app.data.fcm.FcmTokenManager;
import com.dranenor.speedtest.useraccounts.NetworkRegistrationConverter;
import com.dranenor.speedtestengine.reporting.models.DeviceReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a SocialSignInHandler from a registration converter, a device report factory, an FCM
 * token manager and a connectivity manager. All four are fetched on every get().
 */
public final class SocialSignInFactory implements Factory<SocialSignInHandler> {
  private final AppModule module;

  private final Provider<NetworkRegistrationConverter> signinProvider;

  private final Provider<DeviceReport.Factory> reportProvider;

  private final Provider<FcmTokenManager> fcmProvider;

  private final Provider<InternetConnectivityManager> dataProvider;

  private SocialSignInFactory(AppModule module,
      Provider<NetworkRegistrationConverter> signinProvider,
      Provider<DeviceReport.Factory> reportProvider, Provider<FcmTokenManager> fcmProvider,
      Provider<InternetConnectivityManager> dataProvider) {
    this.module = module;
    this.signinProvider = signinProvider;
    this.reportProvider = reportProvider;
    this.fcmProvider = fcmProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public SocialSignInHandler get() {
    return provideSocialSignIn(module, signinProvider.get(), reportProvider.get(), fcmProvider.get(), dataProvider.get());
  }

  public static SocialSignInFactory create(AppModule module,
      Provider<NetworkRegistrationConverter> signinProvider,
      Provider<DeviceReport.Factory> reportProvider, Provider<FcmTokenManager> fcmProvider,
      Provider<InternetConnectivityManager> dataProvider) {
    return new SocialSignInFactory(module, signinProvider, reportProvider, fcmProvider, dataProvider);
  }

  /**
   * The argument order must match provideSocialSignIn. The first parameter is a
   * NetworkRegistrationConverter whatever its name. A null handler throws NullPointerException.
   */
  public static SocialSignInHandler provideSocialSignIn(AppModule instance,
      NetworkRegistrationConverter notificationProvider,
      DeviceReport.Factory deviceReportFactory, FcmTokenManager fcmTokenManager,
      InternetConnectivityManager internetConnectivityManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideSocialSignIn(notificationProvider, deviceReportFactory, fcmTokenManager, internetConnectivityManager));
  }
}
