/*
 * Turns SiteDetailModule's provideSiteDetailViewModel into a Factory of SiteDetailActions,
 * whatever the method name suggests. create holds four providers, and get resolves them and lets
 * provideState call the module. The component wraps this factory in DoubleCheck, so the module
 * method runs once per component, and the fragment's userIntent receives that one result.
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
 * Supplies the SiteDetailActions that the fragment keeps in userIntent. It draws on the same
 * GetSiteDetailsUseCase provider as the interactor factory, plus statistics, navigation and the
 * favorites dialog manager.
 */
public final class SiteDetailStateFactory implements Factory<SiteDetailActions> {
  private final SiteDetailModule module;

  private final Provider<GetSiteDetailsUseCase> useCaseProvider;

  private final Provider<SendSiteDetailsViewStatisticsUseCase> statisticsUseCaseProvider;

  private final Provider<DowndetectorNavigator> navigatorProvider;

  private final Provider<FavoritesDialogManager> favoritesDialogManagerProvider;

  /**
   * Providers are stored unchecked; none is called before get().
   */
  private SiteDetailStateFactory(SiteDetailModule module,
      Provider<GetSiteDetailsUseCase> useCaseProvider, Provider<SendSiteDetailsViewStatisticsUseCase> statisticsUseCaseProvider,
      Provider<DowndetectorNavigator> navigatorProvider,
      Provider<FavoritesDialogManager> favoritesDialogManagerProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.statisticsUseCaseProvider = statisticsUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.favoritesDialogManagerProvider = favoritesDialogManagerProvider;
  }

  public static SiteDetailStateFactory create(SiteDetailModule module,
      Provider<GetSiteDetailsUseCase> useCaseProvider, Provider<SendSiteDetailsViewStatisticsUseCase> statisticsUseCaseProvider,
      Provider<DowndetectorNavigator> navigatorProvider,
      Provider<FavoritesDialogManager> favoritesDialogManagerProvider) {
    return new SiteDetailStateFactory(module, useCaseProvider, statisticsUseCaseProvider, navigatorProvider, favoritesDialogManagerProvider);
  }

  /**
   * Static, so callers holding concrete values can reach the module method directly. A null result
   * is rejected by checkNotNullFromProvides rather than returned.
   */
  public static SiteDetailActions provideState(SiteDetailModule instance, GetSiteDetailsUseCase useCase,
      SendSiteDetailsViewStatisticsUseCase statisticsUseCase, DowndetectorNavigator navigator,
      FavoritesDialogManager favoritesDialogManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideSiteDetailViewModel(useCase, statisticsUseCase, navigator, favoritesDialogManager));
  }

  /**
   * Providers are resolved in argument order, use case first and favorites dialog manager last,
   * each once per call. Inside the component all four are wrappers, so each call queries the
   * AppComponent again for every one of them.
   */
  @Override
  public SiteDetailActions get() {
    return provideState(module, useCaseProvider.get(), statisticsUseCaseProvider.get(), navigatorProvider.get(), favoritesDialogManagerProvider.get());
  }
}
