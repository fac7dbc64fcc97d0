/*
 * Dagger factory that turns the bound ExecutorService into the Executor binding through
 * AppModule.providesExecutor, fetching the service again on each get and rejecting a null result.
 */
package com.dranenor.mobile4.app;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorProviderFactory implements dagger.internal.Factory {
  private final AppModule module;

  private final dagger.internal.Provider executorServiceProvider;

  private ExecutorProviderFactory(AppModule module, dagger.internal.Provider executorServiceProvider) {
    this.module = module;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public Executor get() {
    // The raw provider's value is cast here; a binding of another type fails with
    // ClassCastException.
    return proxyProvideExecutor(module, (ExecutorService) executorServiceProvider.get());
  }

  public static ExecutorProviderFactory create(AppModule module, dagger.internal.Provider executorServiceProvider) {
    return new ExecutorProviderFactory(module, executorServiceProvider);
  }

  public static Executor proxyProvideExecutor(AppModule instance,
      ExecutorService executorService) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesExecutor(executorService));
  }
}
