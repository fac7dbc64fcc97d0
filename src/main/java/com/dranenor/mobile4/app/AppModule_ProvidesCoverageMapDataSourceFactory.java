/*
 * Hands out the CoverageMapDataSource returned by AppModule's providesCoverageMapDataSource; the
 * module is the only state kept.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.consumermapssdk.data.CoverageMapDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesCoverageMapDataSourceFactory implements Factory<CoverageMapDataSource> {
  private final AppModule module;

  public AppModule_ProvidesCoverageMapDataSourceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CoverageMapDataSource get() {
    return providesCoverageMapDataSource(module);
  }

  public static AppModule_ProvidesCoverageMapDataSourceFactory create(AppModule module) {
    return new AppModule_ProvidesCoverageMapDataSourceFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException. No instance is retained, so each get
   * makes a new module call.
   */
  public static CoverageMapDataSource providesCoverageMapDataSource(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesCoverageMapDataSource());
  }
}
