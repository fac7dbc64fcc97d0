/*
 * Supplies an Executor by calling AppModule.providesMainThreadExecutor, which takes no arguments,
 * so only the module instance is stored.
 */
package com.dranenor.mobile4.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class AppModule_ProvidesMainThreadExecutorFactory implements Factory<Executor> {
  private final AppModule module;

  public AppModule_ProvidesMainThreadExecutorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    // Runs the module method on every call; this class does not cache the executor it returns.
    return providesMainThreadExecutor(module);
  }

  public static AppModule_ProvidesMainThreadExecutorFactory create(AppModule module) {
    return new AppModule_ProvidesMainThreadExecutorFactory(module);
  }

  /**
   * Proxies {@link AppModule#providesMainThreadExecutor()}.
   */
  public static Executor providesMainThreadExecutor(AppModule instance) {
    // A null executor from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesMainThreadExecutor());
  }
}
