/*
 * Supplies an ExecutorService from AppModule.providesExecutorService, which needs no dependencies;
 * each get calls the module again and nothing is stored here.
 */
package com.dranenor.mobile4.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

public final class AppModule_ProvidesExecutorServiceFactory implements Factory {
  private final AppModule module;

  public AppModule_ProvidesExecutorServiceFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidesExecutorServiceFactory create(AppModule module) {
    return new AppModule_ProvidesExecutorServiceFactory(module);
  }

  /**
   * Rejects a null service with NullPointerException through
   * Preconditions.checkNotNullFromProvides.
   */
  public static ExecutorService providesExecutorService(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesExecutorService());
  }

  @Override
  public ExecutorService get() {
    return providesExecutorService(module);
  }
}
