package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.RxDBShim;
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsRxDbShim;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Turns the RxDBShim into the ResultsRxDbShim that the results data source factory takes as its
 * dbShim.
 */
public final class AppModule_ProvidesResultsRxDbShimFactory implements c<ResultsRxDbShim> {
  private final AppModule module;

  private final f<RxDBShim> rxDBShimProvider;

  public AppModule_ProvidesResultsRxDbShimFactory(
      AppModule module, f<RxDBShim> rxDBShimProvider) {
    this.module = module;
    this.rxDBShimProvider = rxDBShimProvider;
  }

  @Override
  public ResultsRxDbShim get() {
    // The RxDBShim provider is asked on each call before the module method runs.
    return providesResultsRxDbShim(module, rxDBShimProvider.get());
  }

  public static AppModule_ProvidesResultsRxDbShimFactory create(
      AppModule module, f<RxDBShim> rxDBShimProvider) {
    return new AppModule_ProvidesResultsRxDbShimFactory(module, rxDBShimProvider);
  }

  public static ResultsRxDbShim providesResultsRxDbShim(AppModule instance, RxDBShim rxDbShim) {
    return e.e(instance.providesResultsRxDbShim(rxDbShim));
  }
}
