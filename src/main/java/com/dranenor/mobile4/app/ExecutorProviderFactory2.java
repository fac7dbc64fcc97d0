/*
 * Exposes an Executor to the graph by passing an ExecutorService to AppModule.providesExecutor.
 * get() resolves serviceProvider on each call and forwards it through provideExecutor, which
 * rejects a null result with NullPointerException.
 */
package com.dranenor.mobile4.app;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ExecutorProviderFactory2 implements Factory<Executor> {
  private final AppModule module;
  /**
   * Source of the ExecutorService that providesExecutor receives as threadPoolExecutor.
   */
  private final Provider<ExecutorService> serviceProvider;

  private ExecutorProviderFactory2(AppModule module, Provider<ExecutorService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Executor get() {
    return provideExecutor(module, serviceProvider.get());
  }

  public static ExecutorProviderFactory2 create(
          AppModule module, Provider<ExecutorService> serviceProvider) {
    return new ExecutorProviderFactory2(module, serviceProvider);
  }

  public static Executor provideExecutor(
          AppModule instance, ExecutorService threadPoolExecutor) {
    return Preconditions.checkNotNullFromProvides(instance.providesExecutor(threadPoolExecutor));
  }
}
