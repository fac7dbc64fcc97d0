/*
 * Builds a LoggingInitializer from a set of O2DevMetricsLogger instances that one provider
 * supplies as a single Set. The set goes to AppModule.providesLoggingInitializer, and a null
 * result is rejected. The static method lets a caller pass a set it already holds.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.logging.LoggingInitializer;
import com.dranenor.tools.logging.O2DevMetricsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

public final class AppModule_ProvidesLoggingInitializerFactory
    implements Factory<LoggingInitializer> {
  private final AppModule module;

  /**
   * Yields the whole logger set at once; this class neither iterates nor filters it.
   */
  private final Provider<Set<O2DevMetricsLogger>> devMetricsLoggersProvider;

  public AppModule_ProvidesLoggingInitializerFactory(
      AppModule module, Provider<Set<O2DevMetricsLogger>> devMetricsLoggersProvider) {
    this.module = module;
    this.devMetricsLoggersProvider = devMetricsLoggersProvider;
  }

  @Override
  public LoggingInitializer get() {
    // The set is passed on unchanged, and an empty set is handed over as it is, because only the
    // module's result is null-checked.
    return providesLoggingInitializer(module, devMetricsLoggersProvider.get());
  }

  public static AppModule_ProvidesLoggingInitializerFactory create(
      AppModule module, Provider<Set<O2DevMetricsLogger>> devMetricsLoggersProvider) {
    return new AppModule_ProvidesLoggingInitializerFactory(module, devMetricsLoggersProvider);
  }

  /**
   * Proxies {@link AppModule#providesLoggingInitializer(Set)}.
   */
  public static LoggingInitializer providesLoggingInitializer(
      AppModule instance, Set<O2DevMetricsLogger> devMetricsLoggers) {
    // The module's return value must be non-null; otherwise a NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.providesLoggingInitializer(devMetricsLoggers));
  }
}
