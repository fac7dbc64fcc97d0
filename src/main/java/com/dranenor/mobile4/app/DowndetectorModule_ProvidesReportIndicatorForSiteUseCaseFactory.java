/*
 * Supplies a ReportIndicatorForSiteUseCase by passing an IndicatorRepository and an
 * AndroidDisposableScope to DowndetectorModule.providesReportIndicatorForSiteUseCase. Each get()
 * draws both values from their Providers anew and routes them through the static method, which
 * checks the module's result for null. The factory keeps no instance of its own, so reuse across
 * calls is decided by the module and the Providers.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.report.ReportIndicatorForSiteUseCase;
import com.dranenor.downdetectorcore.data.repository.IndicatorRepository;
import com.dranenor.downdetectorcore.extras.AndroidDisposableScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesReportIndicatorForSiteUseCaseFactory implements Factory<ReportIndicatorForSiteUseCase> {
  private final DowndetectorModule module;

  private final Provider<IndicatorRepository> indicatorRepositoryProvider;

  private final Provider<AndroidDisposableScope> scopeProvider;

  public DowndetectorModule_ProvidesReportIndicatorForSiteUseCaseFactory(DowndetectorModule module,
      Provider<IndicatorRepository> indicatorRepositoryProvider,
      Provider<AndroidDisposableScope> scopeProvider) {
    this.module = module;
    this.indicatorRepositoryProvider = indicatorRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  /**
   * The repository Provider is queried before the scope Provider, following left-to-right argument
   * evaluation; neither is touched before this call.
   */
  @Override
  public ReportIndicatorForSiteUseCase get() {
    return providesReportIndicatorForSiteUseCase(module, indicatorRepositoryProvider.get(), scopeProvider.get());
  }

  public static DowndetectorModule_ProvidesReportIndicatorForSiteUseCaseFactory create(
      DowndetectorModule module,
      Provider<IndicatorRepository> indicatorRepositoryProvider,
      Provider<AndroidDisposableScope> scopeProvider) {
    return new DowndetectorModule_ProvidesReportIndicatorForSiteUseCaseFactory(module, indicatorRepositoryProvider, scopeProvider);
  }

  /**
   * Static path for callers that already hold both dependencies. The module's result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ReportIndicatorForSiteUseCase providesReportIndicatorForSiteUseCase(
      DowndetectorModule instance, IndicatorRepository indicatorRepository,
      AndroidDisposableScope scope) {
    // A null result from the module is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.providesReportIndicatorForSiteUseCase(indicatorRepository, scope));
  }
}
