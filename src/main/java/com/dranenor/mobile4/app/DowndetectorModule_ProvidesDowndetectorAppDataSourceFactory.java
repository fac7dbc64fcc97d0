/*
 * Dagger factory that asks the DowndetectorModule for a DowndetectorAppDataSource on every get(),
 * taking no inputs and caching nothing.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.downdetector.DowndetectorAppDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DowndetectorModule_ProvidesDowndetectorAppDataSourceFactory implements Factory<DowndetectorAppDataSource> {
  private final DowndetectorModule module;

  public DowndetectorModule_ProvidesDowndetectorAppDataSourceFactory(DowndetectorModule module) {
    this.module = module;
  }

  @Override
  public DowndetectorAppDataSource get() {
    return providesDowndetectorAppDataSource(module);
  }

  public static DowndetectorModule_ProvidesDowndetectorAppDataSourceFactory create(
      DowndetectorModule module) {
    return new DowndetectorModule_ProvidesDowndetectorAppDataSourceFactory(module);
  }

  public static DowndetectorAppDataSource providesDowndetectorAppDataSource(
      DowndetectorModule instance) {
    // A null result from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesDowndetectorAppDataSource());
  }
}
