/*
 * Supplies a ChartsRepository for injection by calling provideChartViewItemFactory on the held
 * ResultsModule. Both get and the static helper lead to that module method, and
 * Preconditions.checkNotNullFromProvides rejects a null result from it.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.list;

import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultsModule_ProvideChartViewItemFactoryFactory implements Factory<ChartsRepository> {
  private final ResultsModule module;

  public ResultsModule_ProvideChartViewItemFactoryFactory(ResultsModule module) {
    this.module = module;
  }

  @Override
  public ChartsRepository get() {
    return provideChartViewItemFactory(module);
  }

  /**
   * The constructor and create give the same result: each call builds a new factory bound to the
   * given module, and the module is stored without a null check.
   */
  public static ResultsModule_ProvideChartViewItemFactoryFactory create(ResultsModule module) {
    return new ResultsModule_ProvideChartViewItemFactoryFactory(module);
  }

  public static ChartsRepository provideChartViewItemFactory(ResultsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideChartViewItemFactory());
  }
}
