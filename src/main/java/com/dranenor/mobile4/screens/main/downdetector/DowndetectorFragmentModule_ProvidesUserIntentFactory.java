/*
 * Supplies a DowndetectorUserIntent by calling the module's providesUserIntent with five
 * dependencies taken from providers. The constructor and create only store the module and the
 * providers, and nothing is built until get() runs. Each get() resolves all five providers and
 * calls the module again, so this factory keeps no result of its own between calls.
 */
package com.dranenor.mobile4.screens.main.downdetector;

import com.dranenor.downdetectorcore.business.favorites.DowndetectorDialogManager;
import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManager;
import com.dranenor.downdetectorcore.business.report.ReportIndicatorForSiteUseCase;
import com.dranenor.downdetectorcore.business.sitelist.GetSiteListUseCase;
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics;
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorUserIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorFragmentModule_ProvidesUserIntentFactory implements Factory<DowndetectorUserIntent> {
  /**
   * The module instance is held because providesUserIntent is an instance method of
   * DowndetectorFragmentModule. Any state the module has is shared by every get() call.
   */
  private final DowndetectorFragmentModule module;

  private final Provider<ReportIndicatorForSiteUseCase> reportIndicatorForSiteUseCaseProvider;

  private final Provider<DowndetectorAnalytics> downdetectorAnalyticsProvider;

  private final Provider<DowndetectorFavoritesManager> favoritesManagerProvider;

  private final Provider<GetSiteListUseCase> getSiteListUseCaseProvider;

  private final Provider<DowndetectorDialogManager> downdetectorDialogManagerProvider;

  /**
   * Stores its arguments unchecked, so a null module or provider only fails with a
   * NullPointerException when get() first uses it.
   */
  public DowndetectorFragmentModule_ProvidesUserIntentFactory(DowndetectorFragmentModule module,
      Provider<ReportIndicatorForSiteUseCase> reportIndicatorForSiteUseCaseProvider,
      Provider<DowndetectorAnalytics> downdetectorAnalyticsProvider,
      Provider<DowndetectorFavoritesManager> favoritesManagerProvider,
      Provider<GetSiteListUseCase> getSiteListUseCaseProvider,
      Provider<DowndetectorDialogManager> downdetectorDialogManagerProvider) {
    this.module = module;
    this.reportIndicatorForSiteUseCaseProvider = reportIndicatorForSiteUseCaseProvider;
    this.downdetectorAnalyticsProvider = downdetectorAnalyticsProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.getSiteListUseCaseProvider = getSiteListUseCaseProvider;
    this.downdetectorDialogManagerProvider = downdetectorDialogManagerProvider;
  }

  public static DowndetectorFragmentModule_ProvidesUserIntentFactory create(
      DowndetectorFragmentModule module,
      Provider<ReportIndicatorForSiteUseCase> reportIndicatorForSiteUseCaseProvider,
      Provider<DowndetectorAnalytics> downdetectorAnalyticsProvider,
      Provider<DowndetectorFavoritesManager> favoritesManagerProvider,
      Provider<GetSiteListUseCase> getSiteListUseCaseProvider,
      Provider<DowndetectorDialogManager> downdetectorDialogManagerProvider) {
    return new DowndetectorFragmentModule_ProvidesUserIntentFactory(module, reportIndicatorForSiteUseCaseProvider, downdetectorAnalyticsProvider, favoritesManagerProvider, getSiteListUseCaseProvider, downdetectorDialogManagerProvider);
  }

  /**
   * This static form lets a caller that already holds all five dependencies get the intent without
   * creating this factory. The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static DowndetectorUserIntent providesUserIntent(
      DowndetectorFragmentModule instance,
      ReportIndicatorForSiteUseCase reportIndicatorForSiteUseCase,
      DowndetectorAnalytics downdetectorAnalytics, DowndetectorFavoritesManager favoritesManager,
      GetSiteListUseCase getSiteListUseCase,
      DowndetectorDialogManager downdetectorDialogManager) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of passing null back to the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesUserIntent(reportIndicatorForSiteUseCase, downdetectorAnalytics, favoritesManager, getSiteListUseCase, downdetectorDialogManager));
  }

  /**
   * Java evaluates the arguments left to right, so the providers run in their declared order
   * before the module is called. If, for example, getSiteListUseCaseProvider throws, the first
   * three providers have already run, the dialog manager provider is never asked, and no intent is
   * built.
   */
  @Override
  public DowndetectorUserIntent get() {
    return providesUserIntent(module, reportIndicatorForSiteUseCaseProvider.get(), downdetectorAnalyticsProvider.get(), favoritesManagerProvider.get(), getSiteListUseCaseProvider.get(), downdetectorDialogManagerProvider.get());
  }
}
