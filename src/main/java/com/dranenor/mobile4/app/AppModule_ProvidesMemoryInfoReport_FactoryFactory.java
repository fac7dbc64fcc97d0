/*
 * Supplies a MemoryInfoReport.Factory by resolving a Context on each get and passing it to
 * AppModule.providesMemoryInfoReport_Factory. The returned factory is checked for null.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.models.MemoryInfoReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesMemoryInfoReport_FactoryFactory
    implements Factory<MemoryInfoReport.Factory> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesMemoryInfoReport_FactoryFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MemoryInfoReport.Factory get() {
    // The Context is requested from its provider on every call; nothing is kept between calls.
    return providesMemoryInfoReport_Factory(module, contextProvider.get());
  }

  public static AppModule_ProvidesMemoryInfoReport_FactoryFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesMemoryInfoReport_FactoryFactory(module, contextProvider);
  }

  /**
   * Proxies {@link AppModule#providesMemoryInfoReport_Factory(Context)}.
   */
  public static MemoryInfoReport.Factory providesMemoryInfoReport_Factory(AppModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers never receive a null report factory.
    return Preconditions.checkNotNullFromProvides(instance.providesMemoryInfoReport_Factory(context));
  }
}
