/*
 * Supplies the RxDBShim binding by handing the SpeedTestDbShim from its provider to
 * AppModule.providesRxDBShim. The result is checked for null before it is returned.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.RxDBShim;
import com.dranenor.speedtestengine.SpeedTestDbShim;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesRxDBShimFactory implements Factory<RxDBShim> {
  private final AppModule module;

  private final Provider<SpeedTestDbShim> dbProvider;

  public AppModule_ProvidesRxDBShimFactory(
      AppModule module, Provider<SpeedTestDbShim> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public RxDBShim get() {
    // The database shim is resolved per call, and the module method runs again each time get() is
    // invoked.
    return providesRxDBShim(module, dbProvider.get());
  }

  public static AppModule_ProvidesRxDBShimFactory create(
      AppModule module, Provider<SpeedTestDbShim> dbProvider) {
    return new AppModule_ProvidesRxDBShimFactory(module, dbProvider);
  }

  public static RxDBShim providesRxDBShim(AppModule instance, SpeedTestDbShim db) {
    return Preconditions.checkNotNullFromProvides(instance.providesRxDBShim(db));
  }
}
