/*
 * Supplies the ExecutorService that AppModule.providesSerialBackgroundWorkerExecutorService
 * creates. It has no dependencies, so only the module is stored.
 */
package com.dranenor.mobile4.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

public final class AppModule_ProvidesSerialBackgroundWorkerExecutorServiceFactory
    implements Factory<ExecutorService> {
  private final AppModule module;

  public AppModule_ProvidesSerialBackgroundWorkerExecutorServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ExecutorService get() {
    // Each get() invokes the module again. Whether one executor is reused across calls depends on
    // the module and on how this factory is bound, and a null result throws NullPointerException.
    return providesSerialBackgroundWorkerExecutorService(module);
  }

  public static AppModule_ProvidesSerialBackgroundWorkerExecutorServiceFactory create(
      AppModule module) {
    return new AppModule_ProvidesSerialBackgroundWorkerExecutorServiceFactory(module);
  }

  public static ExecutorService providesSerialBackgroundWorkerExecutorService(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSerialBackgroundWorkerExecutorService());
  }
}
