package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.privacy.AdvertisingIdSource;
import com.dranenor.speedtest.app.privacy.PrivacyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies PrivacyManager from AppModule.providePrivacyManager, built over an AdvertisingIdSource.
 */
public final class PrivacyFactory implements Factory<PrivacyManager> {
  private final AppModule module;

  private final Provider<AdvertisingIdSource> advertisingIdSourceProvider;

  private PrivacyFactory(AppModule module,
      Provider<AdvertisingIdSource> advertisingIdSourceProvider) {
    this.module = module;
    this.advertisingIdSourceProvider = advertisingIdSourceProvider;
  }

  @Override
  public PrivacyManager get() {
    // The AdvertisingIdSource is fetched at each call rather than at construction.
    return providePrivacy(module, advertisingIdSourceProvider.get());
  }

  public static PrivacyFactory create(AppModule module,
      Provider<AdvertisingIdSource> advertisingIdSourceProvider) {
    return new PrivacyFactory(module, advertisingIdSourceProvider);
  }

  public static PrivacyManager providePrivacy(AppModule module, AdvertisingIdSource advertisingIdSource) {
    return Preconditions.checkNotNullFromProvides(module.providePrivacyManager(advertisingIdSource));
  }
}
