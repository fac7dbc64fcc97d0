/*
 * Supplies an AdsManagerLoader that AppModule creates with no injected inputs; get() and the
 * static helper both call the module method and null-check its result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.ads.AdsManagerLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesAdsManagerLoaderFactory implements Factory {
  private final AppModule module;

  public AppModule_ProvidesAdsManagerLoaderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AdsManagerLoader get() {
    return providesAdsManagerLoader(module);
  }

  public static AppModule_ProvidesAdsManagerLoaderFactory create(AppModule module) {
    return new AppModule_ProvidesAdsManagerLoaderFactory(module);
  }

  public static AdsManagerLoader providesAdsManagerLoader(AppModule instance) {
    // A null from the module raises NullPointerException here rather than reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.providesAdsManagerLoader());
  }
}
