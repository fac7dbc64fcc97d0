/*
 * Dagger factory for the OTPublishersHeadlessSDK instance, which the module builds from the
 * Application taken from applicationProvider. The static method offers the same construction to
 * callers that already hold the Application. checkNotNullFromProvides throws on a null result.
 */
package com.dranenor.mobile4.app;

import android.app.Application;

import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideOTPublisherHeadlessSDKFactory implements Factory {
  private final AppModule module;

  private final Provider applicationProvider;

  public AppModule_ProvideOTPublisherHeadlessSDKFactory(AppModule module,
      Provider applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static AppModule_ProvideOTPublisherHeadlessSDKFactory create(AppModule module,
      Provider applicationProvider) {
    return new AppModule_ProvideOTPublisherHeadlessSDKFactory(module, applicationProvider);
  }

  public static OTPublishersHeadlessSDK provideOTPublisherHeadlessSDK(AppModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideOTPublisherHeadlessSDK(application));
  }

  @Override
  public OTPublishersHeadlessSDK get() {
    // The provider's value is cast to Application, not just Context, since the module method's
    // parameter is Application.
    return provideOTPublisherHeadlessSDK(module, (Application) applicationProvider.get());
  }
}
