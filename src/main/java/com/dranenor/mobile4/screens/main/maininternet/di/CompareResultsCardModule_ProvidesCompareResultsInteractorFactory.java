/*
 * Produces CompareResultsInteractor by handing a SpeedtestManager and a CompareResultsManager to
 * CompareResultsCardModule.providesCompareResultsInteractor. Both inputs arrive as Providers and
 * are resolved only when get() is called, so constructing the factory touches no AppComponent
 * state. In DaggerCompareResultsCardComponent this sits at the bottom of the chain: the presenter
 * factory depends on it, and the card analytics factory depends on the presenter.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.compareResults.CompareResultsInteractor;
import com.dranenor.commoncardsframework.compareResults.manager.CompareResultsManager;
import com.dranenor.commoncardsframework.speedtest.SpeedtestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CompareResultsCardModule_ProvidesCompareResultsInteractorFactory
    implements Factory<CompareResultsInteractor> {
  private final CompareResultsCardModule module;

  private final Provider<SpeedtestManager> speedtestManagerProvider;

  private final Provider<CompareResultsManager> compareResultsManagerProvider;

  public CompareResultsCardModule_ProvidesCompareResultsInteractorFactory(
      CompareResultsCardModule module,
      Provider<SpeedtestManager> speedtestManagerProvider,
      Provider<CompareResultsManager> compareResultsManagerProvider) {
    this.module = module;
    this.speedtestManagerProvider = speedtestManagerProvider;
    this.compareResultsManagerProvider = compareResultsManagerProvider;
  }

  @Override
  public CompareResultsInteractor get() {
    // SpeedtestManager is resolved before CompareResultsManager. If either AppComponent accessor
    // returns null, the wrapping provider throws before the module method is reached.
    return providesCompareResultsInteractor(
        module, speedtestManagerProvider.get(), compareResultsManagerProvider.get());
  }

  public static CompareResultsCardModule_ProvidesCompareResultsInteractorFactory create(
      CompareResultsCardModule module,
      Provider<SpeedtestManager> speedtestManagerProvider,
      Provider<CompareResultsManager> compareResultsManagerProvider) {
    return new CompareResultsCardModule_ProvidesCompareResultsInteractorFactory(
        module, speedtestManagerProvider, compareResultsManagerProvider);
  }

  /**
   * Throws NullPointerException if the module returns null. The two arguments are not checked
   * here.
   */
  public static CompareResultsInteractor providesCompareResultsInteractor(
      CompareResultsCardModule instance,
      SpeedtestManager speedtestManager,
      CompareResultsManager compareResultsManager) {
    return Preconditions.checkNotNull(
        instance.providesCompareResultsInteractor(speedtestManager, compareResultsManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
