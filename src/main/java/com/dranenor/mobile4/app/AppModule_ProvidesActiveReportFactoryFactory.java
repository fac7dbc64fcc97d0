/*
 * Supplies an ActiveReportFactory by fetching a DaoAccessor from its provider and passing it, with
 * the AppModule, to the module's providesActiveReportFactory method.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.DaoAccessor;
import com.dranenor.speedtestengine.reporting.ActiveReportFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesActiveReportFactoryFactory implements Factory {
  private final AppModule module;

  private final Provider daoAccessorProvider;

  public AppModule_ProvidesActiveReportFactoryFactory(AppModule module, Provider daoAccessorProvider) {
    this.module = module;
    this.daoAccessorProvider = daoAccessorProvider;
  }

  @Override
  public ActiveReportFactory get() {
    // The raw Provider returns Object, so this cast is what enforces the DaoAccessor type, and a
    // wrongly bound value fails here with ClassCastException.
    return providesActiveReportFactory(module, (DaoAccessor) daoAccessorProvider.get());
  }

  public static AppModule_ProvidesActiveReportFactoryFactory create(
      AppModule module, Provider daoAccessorProvider) {
    return new AppModule_ProvidesActiveReportFactoryFactory(module, daoAccessorProvider);
  }

  public static ActiveReportFactory providesActiveReportFactory(
      AppModule instance, DaoAccessor daoAccessor) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // consumers never receive a null factory.
    return Preconditions.checkNotNullFromProvides(instance.providesActiveReportFactory(daoAccessor));
  }
}
