/*
 * Dagger factory for the DataStore: it passes the SpeedTestHandler from paramsProvider to
 * AppModule.provideDataStore, resolving the provider again on every get().
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.DataStore;
import com.dranenor.speedtestengine.SpeedTestHandler;

public final class DataStoreFactory2 implements dagger.internal.Factory<DataStore> {
  private final AppModule module;

  private final dagger.internal.Provider<SpeedTestHandler> paramsProvider;

  private DataStoreFactory2(AppModule module,
      dagger.internal.Provider<SpeedTestHandler> paramsProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public DataStore get() {
    return provideDataStore(module, paramsProvider.get());
  }

  public static DataStoreFactory2 create(AppModule module,
      dagger.internal.Provider<SpeedTestHandler> paramsProvider) {
    return new DataStoreFactory2(module, paramsProvider);
  }

  public static DataStore provideDataStore(AppModule module, SpeedTestHandler handler) {
    // A null return from the module becomes a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDataStore(handler));
  }
}
