/*
 * Supplies a PerformanceMonitorWrapper from the AppModule without any inputs of its own. Both
 * get() and the static method end in the module call followed by a non-null check.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.PerformanceMonitorWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesPerformanceMonitorWrapperFactory implements Factory<PerformanceMonitorWrapper> {
  private final AppModule module;

  public AppModule_ProvidesPerformanceMonitorWrapperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PerformanceMonitorWrapper get() {
    // Nothing is kept between calls, so each get() asks the module again.
    return providesPerformanceMonitorWrapper(module);
  }

  public static AppModule_ProvidesPerformanceMonitorWrapperFactory create(AppModule module) {
    return new AppModule_ProvidesPerformanceMonitorWrapperFactory(module);
  }

  public static PerformanceMonitorWrapper providesPerformanceMonitorWrapper(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesPerformanceMonitorWrapper());
  }
}
