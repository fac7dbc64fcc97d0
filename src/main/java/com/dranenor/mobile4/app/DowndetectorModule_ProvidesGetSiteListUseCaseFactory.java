/*
 * Produces a GetSiteListUseCase from a site repository, a country repository, a
 * DowndetectorFavoritesManager and an AndroidDisposableScope by delegating to DowndetectorModule.
 * Only the stored module and providers are shared state. get fetches one value from each provider,
 * casts it and passes the set to the static providesGetSiteListUseCase, which applies the non-null
 * check to the module's return value.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManager;
import com.dranenor.downdetectorcore.business.sitelist.GetSiteListUseCase;
import com.dranenor.downdetectorcore.data.repository.CountryRepository;
import com.dranenor.downdetectorcore.data.repository.SiteRepository;
import com.dranenor.downdetectorcore.extras.AndroidDisposableScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesGetSiteListUseCaseFactory implements Factory {
  private final DowndetectorModule module;
  private final Provider siteRepositoryProvider;
  private final Provider countryRepositoryProvider;
  private final Provider favoritesManagerProvider;
  /**
   * The provider must yield a DowndetectorFavoritesManager, the type get casts its value to.
   */
  private final Provider scopeProvider;

  public DowndetectorModule_ProvidesGetSiteListUseCaseFactory(DowndetectorModule module,
      Provider siteRepositoryProvider,
      Provider countryRepositoryProvider,
      Provider favoritesManagerProvider,
      Provider scopeProvider) {
    this.module = module;
    this.siteRepositoryProvider = siteRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.scopeProvider = scopeProvider;
  }

  public static DowndetectorModule_ProvidesGetSiteListUseCaseFactory create(DowndetectorModule module,
      Provider siteRepositoryProvider,
      Provider countryRepositoryProvider,
      Provider favoritesManagerProvider,
      Provider scopeProvider) {
    return new DowndetectorModule_ProvidesGetSiteListUseCaseFactory(module, siteRepositoryProvider, countryRepositoryProvider, favoritesManagerProvider, scopeProvider);
  }

  /**
   * Needs no factory instance, so callers holding the four dependencies can call it directly. The
   * module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static GetSiteListUseCase providesGetSiteListUseCase(DowndetectorModule instance,
      SiteRepository siteRepository,
      CountryRepository countryRepository,
      DowndetectorFavoritesManager favoritesManager,
      AndroidDisposableScope scope) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetSiteListUseCase(siteRepository, countryRepository, favoritesManager, scope));
  }

  @Override
  public GetSiteListUseCase get() {
    // Providers are read left to right, with the site repository first and the scope last. Each
    // get call repeats that and asks the module for a fresh use case, so any reuse of instances
    // must come from the providers or the module.
    return providesGetSiteListUseCase(module, (SiteRepository) siteRepositoryProvider.get(), (CountryRepository) countryRepositoryProvider.get(), (DowndetectorFavoritesManager) favoritesManagerProvider.get(), (AndroidDisposableScope) scopeProvider.get());
  }
}
