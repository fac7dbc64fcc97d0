/*
 * Provides a LegacyDeviceIdDataSource by resolving a Context when get runs and passing it to
 * AppModule.providesLegacyDeviceIdDataSource. The result is checked for null.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesLegacyDeviceIdDataSourceFactory
    implements Factory<LegacyDeviceIdDataSource> {
  private final AppModule module;

  /**
   * Queried on each get; the Context it yields is the only input to the module method.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesLegacyDeviceIdDataSourceFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LegacyDeviceIdDataSource get() {
    // Resolves the Context anew and sends it through the static method, so get and direct callers
    // follow the same path.
    return providesLegacyDeviceIdDataSource(module, contextProvider.get());
  }

  public static AppModule_ProvidesLegacyDeviceIdDataSourceFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesLegacyDeviceIdDataSourceFactory(module, contextProvider);
  }

  /**
   * Proxies {@link AppModule#providesLegacyDeviceIdDataSource(Context)}.
   */
  public static LegacyDeviceIdDataSource providesLegacyDeviceIdDataSource(
      AppModule instance, Context context) {
    // Throws a NullPointerException if the module returns null, so no injected field or parameter
    // receives a null data source.
    return Preconditions.checkNotNullFromProvides(instance.providesLegacyDeviceIdDataSource(context));
  }
}
