/*
 * Produces a SiteListUserIntent from ten dependencies gathered from providers and passed to the
 * module's providesSiteListUserIntent: the site list, refresh and search use cases, the display
 * layout, a navigator, analytics, the favorites and dialog managers, a push notification use case
 * and an AndroidDisposableScope. The constructor and create() only keep the providers. get()
 * resolves them in declared order and forwards them to the static helper, which throws if the
 * module returns null. It takes the same three site-list use case types as the presenter factory
 * in this package, but no GetSiteDetailsUseCase.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist;

import com.dranenor.downdetectorcore.business.favorites.DowndetectorDialogManager;
import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManager;
import com.dranenor.downdetectorcore.business.pushNotification.PushNotificationUseCase;
import com.dranenor.downdetectorcore.business.sitelist.GetSiteListUseCase;
import com.dranenor.downdetectorcore.business.sitelist.RefreshSiteListUseCase;
import com.dranenor.downdetectorcore.business.sitelist.SearchInSiteListUseCase;
import com.dranenor.downdetectorcore.extras.AndroidDisposableScope;
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics;
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorDisplayLayout;
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator;
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListUserIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SiteListModule_ProvidesSiteListUserIntentFactory implements Factory<SiteListUserIntent> {
  /**
   * The module whose providesSiteListUserIntent does the construction; it is reused on every
   * get().
   */
  private final SiteListModule module;

  private final Provider<GetSiteListUseCase> useCaseProvider;

  private final Provider<RefreshSiteListUseCase> refreshSiteListUseCaseProvider;

  private final Provider<SearchInSiteListUseCase> searchInSiteListUseCaseProvider;

  private final Provider<DowndetectorDisplayLayout> downdetectorDisplayLayoutProvider;

  /**
   * The navigator is only resolved and passed on; this factory performs no navigation itself.
   */
  private final Provider<DowndetectorNavigator> downdetectorNavigatorProvider;

  private final Provider<DowndetectorAnalytics> downdetectorAnalyticsProvider;

  private final Provider<DowndetectorFavoritesManager> downdetectorFavoritesManagerProvider;

  private final Provider<DowndetectorDialogManager> downdetectorDialogManagerProvider;

  private final Provider<PushNotificationUseCase> pushNotificationUseCaseProvider;

  /**
   * The AndroidDisposableScope is resolved on each get() like the other dependencies; the binding,
   * not this factory, decides whether each user intent gets its own scope or shares one.
   */
  private final Provider<AndroidDisposableScope> scopeProvider;

  /**
   * Only assigns fields and reads no provider, so the factory can be constructed before any of its
   * dependencies are produced.
   */
  public SiteListModule_ProvidesSiteListUserIntentFactory(SiteListModule module,
      Provider<GetSiteListUseCase> useCaseProvider,
      Provider<RefreshSiteListUseCase> refreshSiteListUseCaseProvider,
      Provider<SearchInSiteListUseCase> searchInSiteListUseCaseProvider,
      Provider<DowndetectorDisplayLayout> downdetectorDisplayLayoutProvider,
      Provider<DowndetectorNavigator> downdetectorNavigatorProvider,
      Provider<DowndetectorAnalytics> downdetectorAnalyticsProvider,
      Provider<DowndetectorFavoritesManager> downdetectorFavoritesManagerProvider,
      Provider<DowndetectorDialogManager> downdetectorDialogManagerProvider,
      Provider<PushNotificationUseCase> pushNotificationUseCaseProvider,
      Provider<AndroidDisposableScope> scopeProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.refreshSiteListUseCaseProvider = refreshSiteListUseCaseProvider;
    this.searchInSiteListUseCaseProvider = searchInSiteListUseCaseProvider;
    this.downdetectorDisplayLayoutProvider = downdetectorDisplayLayoutProvider;
    this.downdetectorNavigatorProvider = downdetectorNavigatorProvider;
    this.downdetectorAnalyticsProvider = downdetectorAnalyticsProvider;
    this.downdetectorFavoritesManagerProvider = downdetectorFavoritesManagerProvider;
    this.downdetectorDialogManagerProvider = downdetectorDialogManagerProvider;
    this.pushNotificationUseCaseProvider = pushNotificationUseCaseProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public SiteListUserIntent get() {
    // Reads all ten providers once, in parameter order, then calls the helper; an exception from
    // any provider stops the call before the module method runs.
    return providesSiteListUserIntent(module, useCaseProvider.get(), refreshSiteListUseCaseProvider.get(), searchInSiteListUseCaseProvider.get(), downdetectorDisplayLayoutProvider.get(), downdetectorNavigatorProvider.get(), downdetectorAnalyticsProvider.get(), downdetectorFavoritesManagerProvider.get(), downdetectorDialogManagerProvider.get(), pushNotificationUseCaseProvider.get(), scopeProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order; each call returns a new
   * factory.
   */
  public static SiteListModule_ProvidesSiteListUserIntentFactory create(SiteListModule module,
      Provider<GetSiteListUseCase> useCaseProvider,
      Provider<RefreshSiteListUseCase> refreshSiteListUseCaseProvider,
      Provider<SearchInSiteListUseCase> searchInSiteListUseCaseProvider,
      Provider<DowndetectorDisplayLayout> downdetectorDisplayLayoutProvider,
      Provider<DowndetectorNavigator> downdetectorNavigatorProvider,
      Provider<DowndetectorAnalytics> downdetectorAnalyticsProvider,
      Provider<DowndetectorFavoritesManager> downdetectorFavoritesManagerProvider,
      Provider<DowndetectorDialogManager> downdetectorDialogManagerProvider,
      Provider<PushNotificationUseCase> pushNotificationUseCaseProvider,
      Provider<AndroidDisposableScope> scopeProvider) {
    return new SiteListModule_ProvidesSiteListUserIntentFactory(module, useCaseProvider, refreshSiteListUseCaseProvider, searchInSiteListUseCaseProvider, downdetectorDisplayLayoutProvider, downdetectorNavigatorProvider, downdetectorAnalyticsProvider, downdetectorFavoritesManagerProvider, downdetectorDialogManagerProvider, pushNotificationUseCaseProvider, scopeProvider);
  }

  /**
   * Lets callers supply resolved instances directly; its parameters after the module instance line
   * up one to one with the module method's.
   */
  public static SiteListUserIntent providesSiteListUserIntent(SiteListModule instance,
      GetSiteListUseCase useCase, RefreshSiteListUseCase refreshSiteListUseCase,
      SearchInSiteListUseCase searchInSiteListUseCase,
      DowndetectorDisplayLayout downdetectorDisplayLayout,
      DowndetectorNavigator downdetectorNavigator, DowndetectorAnalytics downdetectorAnalytics,
      DowndetectorFavoritesManager downdetectorFavoritesManager,
      DowndetectorDialogManager downdetectorDialogManager,
      PushNotificationUseCase pushNotificationUseCase, AndroidDisposableScope scope) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException,
    // so a SiteListUserIntent obtained here is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesSiteListUserIntent(useCase, refreshSiteListUseCase, searchInSiteListUseCase, downdetectorDisplayLayout, downdetectorNavigator, downdetectorAnalytics, downdetectorFavoritesManager, downdetectorDialogManager, pushNotificationUseCase, scope));
  }
}
