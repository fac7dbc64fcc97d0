/*
 * Supplies an Executor by taking an ExecutorService from its provider and passing it to
 * AppModule.providesExecutor, so the Executor is built from whatever service that provider yields.
 */
package com.dranenor.mobile4.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class AppModule_ProvidesExecutorFactory implements Factory {
  private final AppModule module;

  private final Provider serviceProvider;

  public AppModule_ProvidesExecutorFactory(AppModule module, Provider serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static AppModule_ProvidesExecutorFactory create(AppModule module,
      Provider serviceProvider) {
    return new AppModule_ProvidesExecutorFactory(module, serviceProvider);
  }

  public static Executor providesExecutor(AppModule instance, ExecutorService service) {
    return Preconditions.checkNotNullFromProvides(instance.providesExecutor(service));
  }

  @Override
  public Executor get() {
    // The service is requested again on every call, and a null module result becomes
    // NullPointerException.
    return providesExecutor(module, (ExecutorService) serviceProvider.get());
  }
}
