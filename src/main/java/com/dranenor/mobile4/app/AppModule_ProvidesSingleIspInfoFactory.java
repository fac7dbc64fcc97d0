/*
 * Dagger factory for IspInfo.RxSingleProvider, which the module builds from an IspInfo.Provider
 * and an Executor. Both dependencies are held as providers and resolved only inside get(). They
 * are then passed to the static method, which calls the module and fails on a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.IspInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesSingleIspInfoFactory implements Factory<IspInfo.RxSingleProvider> {
  private final AppModule module;

  private final Provider<com.dranenor.speedtestengine.reporting.IspInfo.Provider> ispInfoProvider;

  /**
   * This class never runs work on the executor; it passes the instance unchanged to the module
   * along with the IspInfo source.
   */
  private final Provider<java.util.concurrent.Executor> serialBackgroundWorkerProvider;

  public AppModule_ProvidesSingleIspInfoFactory(
      AppModule module, Provider<com.dranenor.speedtestengine.reporting.IspInfo.Provider> ispInfoProvider, Provider<java.util.concurrent.Executor> serialBackgroundWorkerProvider) {
    this.module = module;
    this.ispInfoProvider = ispInfoProvider;
    this.serialBackgroundWorkerProvider = serialBackgroundWorkerProvider;
  }

  @Override
  public IspInfo.RxSingleProvider get() {
    // Arguments are evaluated left to right, so the IspInfo.Provider is resolved before the
    // Executor. If a provider throws, the call stops before the module runs.
    return providesSingleIspInfo(module, ispInfoProvider.get(), serialBackgroundWorkerProvider.get());
  }

  public static AppModule_ProvidesSingleIspInfoFactory create(
      AppModule module, Provider<com.dranenor.speedtestengine.reporting.IspInfo.Provider> ispInfoProvider, Provider<java.util.concurrent.Executor> serialBackgroundWorkerProvider) {
    return new AppModule_ProvidesSingleIspInfoFactory(module, ispInfoProvider, serialBackgroundWorkerProvider);
  }

  public static IspInfo.RxSingleProvider providesSingleIspInfo(AppModule instance, com.dranenor.speedtestengine.reporting.IspInfo.Provider ispInfo, java.util.concurrent.Executor serialBackgroundWorker) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesSingleIspInfo(ispInfo, serialBackgroundWorker));
  }
}
