/*
 * Supplies a ResultsRxDbShim by passing the RxDBShim from its provider to
 * AppModule.providesResultsRxDbShim, so this binding needs an RxDBShim to be resolvable whenever
 * get() runs.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.RxDBShim;
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsRxDbShim;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesResultsRxDbShimFactory implements Factory<ResultsRxDbShim> {
  private final AppModule module;

  private final Provider<RxDBShim> rxDBShimProvider;

  public AppModule_ProvidesResultsRxDbShimFactory(
      AppModule module, Provider<RxDBShim> rxDBShimProvider) {
    this.module = module;
    this.rxDBShimProvider = rxDBShimProvider;
  }

  @Override
  public ResultsRxDbShim get() {
    // The RxDBShim is fetched on every call and the module is invoked each time. A null result
    // becomes a NullPointerException in providesResultsRxDbShim.
    return providesResultsRxDbShim(module, rxDBShimProvider.get());
  }

  public static AppModule_ProvidesResultsRxDbShimFactory create(
      AppModule module, Provider<RxDBShim> rxDBShimProvider) {
    return new AppModule_ProvidesResultsRxDbShimFactory(module, rxDBShimProvider);
  }

  public static ResultsRxDbShim providesResultsRxDbShim(AppModule instance, RxDBShim rxDbShim) {
    return Preconditions.checkNotNullFromProvides(instance.providesResultsRxDbShim(rxDbShim));
  }
}
