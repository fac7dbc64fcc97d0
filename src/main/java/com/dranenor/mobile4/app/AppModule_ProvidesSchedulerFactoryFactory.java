package com.dranenor.mobile4.app;

import com.dranenor.framework.rx.SchedulerFactory;

import dagger.internal.c;
import dagger.internal.e;

/**
 * The doubled "Factory" in the name comes from the bound type, SchedulerFactory, being a factory
 * itself. This class supplies it from the module alone.
 */
public final class AppModule_ProvidesSchedulerFactoryFactory
    implements c<SchedulerFactory> {
  private final AppModule module;

  public AppModule_ProvidesSchedulerFactoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SchedulerFactory get() {
    return providesSchedulerFactory(module);
  }

  public static AppModule_ProvidesSchedulerFactoryFactory create(
      AppModule module) {
    return new AppModule_ProvidesSchedulerFactoryFactory(module);
  }

  public static SchedulerFactory providesSchedulerFactory(
      AppModule instance) {
    return e.e(instance.providesSchedulerFactory());
  }
}
