/*
 * Supplies the AndroidIdDataSource that AppModule creates with no injected inputs; get() and the
 * static helper share the same path into the module.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.AndroidIdDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesAndroidIdDataSourceFactory implements Factory {
  private final AppModule module;

  public AppModule_ProvidesAndroidIdDataSourceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AndroidIdDataSource get() {
    return providesAndroidIdDataSource(module);
  }

  public static AppModule_ProvidesAndroidIdDataSourceFactory create(AppModule module) {
    return new AppModule_ProvidesAndroidIdDataSourceFactory(module);
  }

  public static AndroidIdDataSource providesAndroidIdDataSource(AppModule instance) {
    // A null result is rejected with NullPointerException before the data source reaches
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.providesAndroidIdDataSource());
  }
}
