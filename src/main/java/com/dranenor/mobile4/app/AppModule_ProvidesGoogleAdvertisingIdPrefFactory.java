/*
 * Serves GoogleAdvertisingIdPref to Dagger through AppModule.providesGoogleAdvertisingIdPref,
 * which needs a GoogleAdvertisingIdQuery. get obtains the query object from its provider and
 * passes it to the static method, which calls the module and rejects a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.privacy.GoogleAdvertisingIdPref;
import com.dranenor.speedtest.app.privacy.GoogleAdvertisingIdQuery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesGoogleAdvertisingIdPrefFactory implements Factory<GoogleAdvertisingIdPref> {

  private final AppModule module;

  /**
   * Supplies the GoogleAdvertisingIdQuery that the module receives as its gaid argument.
   */
  private final Provider<GoogleAdvertisingIdQuery> gaidSourceProvider;

  public AppModule_ProvidesGoogleAdvertisingIdPrefFactory(AppModule module,
      Provider<GoogleAdvertisingIdQuery> gaidSourceProvider) {
    this.module = module;
    this.gaidSourceProvider = gaidSourceProvider;
  }

  public static AppModule_ProvidesGoogleAdvertisingIdPrefFactory create(AppModule module,
      Provider<GoogleAdvertisingIdQuery> gaidSourceProvider) {
    return new AppModule_ProvidesGoogleAdvertisingIdPrefFactory(module, gaidSourceProvider);
  }

  /**
   * Static path for callers that already hold a query object, bypassing the provider but keeping
   * the null check.
   */
  public static GoogleAdvertisingIdPref providesGoogleAdvertisingIdPref(AppModule instance,
      GoogleAdvertisingIdQuery gaid) {
    return Preconditions.checkNotNullFromProvides(instance.providesGoogleAdvertisingIdPref(gaid));
  }

  @Override
  public GoogleAdvertisingIdPref get() {
    return providesGoogleAdvertisingIdPref(module, gaidSourceProvider.get());
  }
}
