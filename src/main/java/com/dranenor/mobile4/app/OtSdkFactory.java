/*
 * Lets Dagger obtain the OneTrust headless SDK object. get() takes the Application from its
 * provider and hands it to AppModule.provideOTPublisherHeadlessSDK. The static proxy runs the same
 * module call on an Application the caller supplies.
 */
package com.dranenor.mobile4.app;

import android.app.Application;

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OtSdkFactory implements Factory {
  private final Provider<Application> applicationProvider;

  private final AppModule module;

  private OtSdkFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OTPublishersHeadlessSDK get() {
    // Nothing is kept between calls: each get() asks the module again. A null return raises
    // NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(
        module.provideOTPublisherHeadlessSDK(applicationProvider.get()));
  }

  public static OtSdkFactory create(
      AppModule module, Provider<Application> applicationProvider) {
    return new OtSdkFactory(module, applicationProvider);
  }

  /** Proxies {@link AppModule#provideOTPublishers(android.app.Application)}. */
  public static OTPublishersHeadlessSDK proxyProvideOtSdk(
      AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideOTPublisherHeadlessSDK(application));
  }
}
