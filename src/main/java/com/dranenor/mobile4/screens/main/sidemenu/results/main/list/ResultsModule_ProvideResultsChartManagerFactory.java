/*
 * Supplies a ChartsController by taking a ResultsManager from the held provider on every get call
 * and passing it to ResultsModule.provideResultsChartManager. The static method lets a caller that
 * already holds a ResultsManager reach the same module method without a provider, and both paths
 * reject a null return.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.list;

import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ResultsModule_ProvideResultsChartManagerFactory implements Factory<ChartsController> {
  private final ResultsModule module;

  private final Provider<ResultsManager> resultsManagerProvider;

  public ResultsModule_ProvideResultsChartManagerFactory(ResultsModule module,
      Provider<ResultsManager> resultsManagerProvider) {
    this.module = module;
    this.resultsManagerProvider = resultsManagerProvider;
  }

  @Override
  public ChartsController get() {
    // The provider is read on each get call, not at construction, so whether the same
    // ResultsManager is reused depends on how that provider is scoped.
    return provideResultsChartManager(module, resultsManagerProvider.get());
  }

  public static ResultsModule_ProvideResultsChartManagerFactory create(ResultsModule module,
      Provider<ResultsManager> resultsManagerProvider) {
    return new ResultsModule_ProvideResultsChartManagerFactory(module, resultsManagerProvider);
  }

  public static ChartsController provideResultsChartManager(ResultsModule instance,
      ResultsManager resultsManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideResultsChartManager(resultsManager));
  }
}
