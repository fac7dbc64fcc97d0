/*
 * Builds a DataStore around a ReportLogger through the module's provideDataStore, resolving the
 * logger on each get() and keeping neither value between calls.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.DataStore;
import com.dranenor.speedtestengine.reporting.ReportLogger;

public final class DataStoreFactory implements dagger.internal.Factory<DataStore> {
  private final AppModule component;

  private final dagger.internal.Provider<ReportLogger> first;

  private DataStoreFactory(AppModule component, dagger.internal.Provider<ReportLogger> first) {
    this.component = component;
    this.first = first;
  }

  @Override
  public DataStore get() {
    return provideDataStore(component, first.get());
  }

  public static DataStoreFactory create(AppModule component, dagger.internal.Provider<ReportLogger> first) {
    return new DataStoreFactory(component, first);
  }

  /** Proxies {@link AppModule#provideDataStore(ReportLogger)}. */
  public static DataStore provideDataStore(AppModule instance, ReportLogger arg0) {
    // The static form lets a caller pass its own ReportLogger; a null DataStore from the module
    // still ends in a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDataStore(arg0));
  }
}
