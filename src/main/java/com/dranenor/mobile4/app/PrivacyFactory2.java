package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.privacy.AdvertisingIdSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds an AdvertisingIdSource from a Context looked up on each get. No instance is retained
 * here.
 */
public final class PrivacyFactory2 implements Factory<AdvertisingIdSource> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private PrivacyFactory2(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdvertisingIdSource get() {
    return providePrivacy(module, contextProvider.get());
  }

  public static PrivacyFactory2 create(AppModule module, Provider<Context> contextProvider) {
    return new PrivacyFactory2(module, contextProvider);
  }

  /**
   * The module result must be non-null; otherwise NullPointerException is thrown.
   */
  public static AdvertisingIdSource providePrivacy(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdvertisingIdSource(context));
  }
}
