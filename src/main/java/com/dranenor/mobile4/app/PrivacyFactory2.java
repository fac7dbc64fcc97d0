/*
 * Supplies GoogleAdvertisingIdQuery via AppModule.providesGoogleAdvertisingIdQuery with a Context
 * pulled from its provider. A null result from the module is turned into NullPointerException.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.privacy.GoogleAdvertisingIdQuery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds an GoogleAdvertisingIdQuery from a Context looked up on each get. No instance is retained
 * here.
 */
public final class PrivacyFactory2 implements Factory<GoogleAdvertisingIdQuery> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private PrivacyFactory2(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the Context and calls the module on every invocation, so repeated calls may yield
   * distinct query objects.
   */
  @Override
  public GoogleAdvertisingIdQuery get() {
    return providePrivacy(module, contextProvider.get());
  }

  public static PrivacyFactory2 create(AppModule module, Provider<Context> contextProvider) {
    return new PrivacyFactory2(module, contextProvider);
  }

  /**
   * Static counterpart of get for callers that already hold a Context. It performs the same null
   * check.
   */
  public static GoogleAdvertisingIdQuery providePrivacy(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesGoogleAdvertisingIdQuery(context));
  }
}
