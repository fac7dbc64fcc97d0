/*
 * Supplies a SchedulerFactory from AppModule.providesSchedulerFactory, which takes no arguments,
 * so the factory needs only the module.
 */
package com.dranenor.mobile4.app;

import com.dranenor.framework.rx.SchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesSchedulerFactoryFactory
    implements Factory<SchedulerFactory> {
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
    // The module is called anew on every get(), so any sharing of one SchedulerFactory is up to
    // the module. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesSchedulerFactory());
  }
}
