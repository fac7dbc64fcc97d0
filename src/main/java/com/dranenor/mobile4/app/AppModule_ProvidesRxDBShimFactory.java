package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.RxDBShim;
import com.dranenor.speedtestengine.SpeedTestDbShim;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies the RxDBShim that sits over a SpeedTestDbShim. The ResultsRxDbShim factory consumes
 * this binding.
 */
public final class AppModule_ProvidesRxDBShimFactory implements c<RxDBShim> {
  private final AppModule module;

  private final f<SpeedTestDbShim> dbProvider;

  public AppModule_ProvidesRxDBShimFactory(
      AppModule module, f<SpeedTestDbShim> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public RxDBShim get() {
    // Reads the database shim from its provider on each call.
    return providesRxDBShim(module, dbProvider.get());
  }

  public static AppModule_ProvidesRxDBShimFactory create(
      AppModule module, f<SpeedTestDbShim> dbProvider) {
    return new AppModule_ProvidesRxDBShimFactory(module, dbProvider);
  }

  public static RxDBShim providesRxDBShim(AppModule instance, SpeedTestDbShim db) {
    return e.e(instance.providesRxDBShim(db));
  }
}
