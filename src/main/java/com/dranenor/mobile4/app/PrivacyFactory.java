/*
 * Supplies a GoogleAdvertisingIdPref by passing a GoogleAdvertisingIdQuery to the AppModule method
 * providesGoogleAdvertisingIdPref, which is the method to look for when changing what this factory
 * returns. A null module result is rejected with a NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.privacy.GoogleAdvertisingIdQuery;
import com.dranenor.speedtest.app.privacy.GoogleAdvertisingIdPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies GoogleAdvertisingIdPref from AppModule.providePrivacyManager, built over an GoogleAdvertisingIdQuery.
 */
public final class PrivacyFactory implements Factory<GoogleAdvertisingIdPref> {
  private final AppModule module;

  /**
   * Holds the GoogleAdvertisingIdQuery source; inside this class the value is called
   * advertisingIdSource.
   */
  private final Provider<GoogleAdvertisingIdQuery> advertisingIdSourceProvider;

  private PrivacyFactory(AppModule module,
      Provider<GoogleAdvertisingIdQuery> advertisingIdSourceProvider) {
    this.module = module;
    this.advertisingIdSourceProvider = advertisingIdSourceProvider;
  }

  @Override
  public GoogleAdvertisingIdPref get() {
    // The GoogleAdvertisingIdQuery is fetched at each call rather than at construction.
    return providePrivacy(module, advertisingIdSourceProvider.get());
  }

  public static PrivacyFactory create(AppModule module,
      Provider<GoogleAdvertisingIdQuery> advertisingIdSourceProvider) {
    return new PrivacyFactory(module, advertisingIdSourceProvider);
  }

  public static GoogleAdvertisingIdPref providePrivacy(AppModule module, GoogleAdvertisingIdQuery advertisingIdSource) {
    // get() also ends here, so any change to how the pref is built belongs in the module method,
    // not in this factory.
    return Preconditions.checkNotNullFromProvides(module.providesGoogleAdvertisingIdPref(advertisingIdSource));
  }
}
