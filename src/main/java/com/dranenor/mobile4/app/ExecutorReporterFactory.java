/*
 * Assembles an IspInfo.RxSingleProvider by calling AppModule.providesSingleIspInfo with an
 * IspInfo.Provider and an Executor. Each comes from its own provider on every get.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.IspInfo;

import java.util.concurrent.Executor;

/**
 * Builds IspInfo.RxSingleProvider through provideIspInfo from an IspInfo.Provider and an Executor.
 * ReportProviderFactory also takes an Executor provider.
 */
public final class ExecutorReporterFactory implements dagger.internal.Factory<IspInfo.RxSingleProvider> {
  private final AppModule module;

  private final dagger.internal.Provider<IspInfo.Provider> ispInfoProvider;

  private final dagger.internal.Provider<Executor> executorProvider;

  private ExecutorReporterFactory(AppModule module,
      dagger.internal.Provider<IspInfo.Provider> ispInfoProvider,
      dagger.internal.Provider<Executor> executorProvider) {
    this.module = module;
    this.ispInfoProvider = ispInfoProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public IspInfo.RxSingleProvider get() {
    // Arguments are evaluated left to right, so the IspInfo.Provider is fetched before the
    // Executor. If either provider throws, the module method is never called.
    return proxyExecutorReporter(module, this.ispInfoProvider.get(), this.executorProvider.get());
  }

  public static ExecutorReporterFactory create(AppModule module,
      dagger.internal.Provider<IspInfo.Provider> ispInfoProvider,
      dagger.internal.Provider<Executor> executorProvider) {
    return new ExecutorReporterFactory(module, ispInfoProvider, executorProvider);
  }

  public static IspInfo.RxSingleProvider proxyExecutorReporter(AppModule instance,
      IspInfo.Provider ispInfo, Executor executor) {
    // The module result is checked here, so a null from providesSingleIspInfo surfaces as a
    // NullPointerException at injection time.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesSingleIspInfo(ispInfo, executor));
  }
}
