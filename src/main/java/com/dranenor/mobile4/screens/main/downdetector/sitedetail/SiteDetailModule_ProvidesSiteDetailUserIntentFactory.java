/*
 * Feeds four collaborators into SiteDetailModule.provideSiteDetailViewModel to get a
 * SiteDetailActions: a GetSiteDetailsUseCase, a SendSiteDetailsViewStatisticsUseCase, a
 * DowndetectorNavigator and a FavoritesDialogManager. The static create method builds the factory
 * from the module and providers. The static providesSiteDetailUserIntent method runs the module
 * call directly on values a caller already holds, without any factory instance.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitedetail;

import com.dranenor.downdetectorcore.business.favorites.FavoritesDialogManager;
import com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCase;
import com.dranenor.downdetectorcore.business.statistics.SendSiteDetailsViewStatisticsUseCase;
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator;
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailActions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces a SiteDetailActions from the module. Every get() pulls all four dependencies again,
 * so nothing is held between calls.
 */
public final class SiteDetailModule_ProvidesSiteDetailUserIntentFactory implements Factory {
  private final SiteDetailModule module;

  private final Provider getSiteDetailUseCaseProvider;

  private final Provider statisticsUseCaseProvider;

  private final Provider downdetectorNavigatorProvider;

  private final Provider dialogManagerProvider;

  public SiteDetailModule_ProvidesSiteDetailUserIntentFactory(SiteDetailModule module,
      Provider getSiteDetailUseCaseProvider, Provider statisticsUseCaseProvider,
      Provider downdetectorNavigatorProvider, Provider dialogManagerProvider) {
    this.module = module;
    this.getSiteDetailUseCaseProvider = getSiteDetailUseCaseProvider;
    this.statisticsUseCaseProvider = statisticsUseCaseProvider;
    this.downdetectorNavigatorProvider = downdetectorNavigatorProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  @Override
  public SiteDetailActions get() {
    // Providers are read left to right in argument order. If one provider throws, the later ones
    // are never asked. A provider whose value has the wrong type throws a ClassCastException
    // before the module is reached.
    return providesSiteDetailUserIntent(module, (GetSiteDetailsUseCase) getSiteDetailUseCaseProvider.get(), (SendSiteDetailsViewStatisticsUseCase) statisticsUseCaseProvider.get(), (DowndetectorNavigator) downdetectorNavigatorProvider.get(), (FavoritesDialogManager) dialogManagerProvider.get());
  }

  public static SiteDetailModule_ProvidesSiteDetailUserIntentFactory create(
      SiteDetailModule module, Provider getSiteDetailUseCaseProvider,
      Provider statisticsUseCaseProvider, Provider downdetectorNavigatorProvider,
      Provider dialogManagerProvider) {
    return new SiteDetailModule_ProvidesSiteDetailUserIntentFactory(module, getSiteDetailUseCaseProvider, statisticsUseCaseProvider, downdetectorNavigatorProvider, dialogManagerProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller holding them can skip the providers.
   * It returns exactly what provideSiteDetailViewModel returns, after the null check.
   */
  public static SiteDetailActions providesSiteDetailUserIntent(SiteDetailModule instance,
      GetSiteDetailsUseCase getSiteDetailsUseCase,
      SendSiteDetailsViewStatisticsUseCase sendStatisticsUseCase,
      DowndetectorNavigator navigator, FavoritesDialogManager dialogManager) {
    // A null from provideSiteDetailViewModel raises a NullPointerException, so neither this method
    // nor get() ever returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSiteDetailViewModel(getSiteDetailsUseCase, sendStatisticsUseCase, navigator, dialogManager));
  }
}
