/*
 * Supplies GoogleAdvertisingIdQuery objects by calling AppModule.providesGoogleAdvertisingIdQuery
 * with a Context. get reads the Context provider and delegates to the static method, which applies
 * the not-null check to the module result.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.privacy.GoogleAdvertisingIdQuery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesGoogleAdvertisingIdQueryFactory implements Factory<GoogleAdvertisingIdQuery> {

  private final AppModule module;

  /**
   * Source of the Context; it is read again on every get call.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesGoogleAdvertisingIdQueryFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvidesGoogleAdvertisingIdQueryFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesGoogleAdvertisingIdQueryFactory(module, contextProvider);
  }

  /**
   * Direct path for callers holding a Context, bypassing the provider.
   */
  public static GoogleAdvertisingIdQuery providesGoogleAdvertisingIdQuery(AppModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesGoogleAdvertisingIdQuery(context));
  }

  @Override
  public GoogleAdvertisingIdQuery get() {
    return providesGoogleAdvertisingIdQuery(module, contextProvider.get());
  }
}
