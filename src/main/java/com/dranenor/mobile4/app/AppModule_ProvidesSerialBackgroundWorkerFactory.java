/*
 * Supplies an Executor by passing the ExecutorService from sbwProvider to
 * AppModule.providesSerialBackgroundWorker, so the module produces the Executor binding from the
 * ExecutorService binding.
 */
package com.dranenor.mobile4.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class AppModule_ProvidesSerialBackgroundWorkerFactory implements Factory<Executor> {
  private final AppModule module;

  private final Provider<ExecutorService> sbwProvider;

  public AppModule_ProvidesSerialBackgroundWorkerFactory(
      AppModule module, Provider<ExecutorService> sbwProvider) {
    this.module = module;
    this.sbwProvider = sbwProvider;
  }

  @Override
  public Executor get() {
    // The ExecutorService is fetched on every call before the module runs. A null Executor from
    // the module throws NullPointerException in the static helper.
    return providesSerialBackgroundWorker(module, sbwProvider.get());
  }

  public static AppModule_ProvidesSerialBackgroundWorkerFactory create(
      AppModule module, Provider<ExecutorService> sbwProvider) {
    return new AppModule_ProvidesSerialBackgroundWorkerFactory(module, sbwProvider);
  }

  public static Executor providesSerialBackgroundWorker(AppModule instance,
      ExecutorService sbw) {
    return Preconditions.checkNotNullFromProvides(instance.providesSerialBackgroundWorker(sbw));
  }
}
