/*
 * Builds a SiteListLoader from a SiteRepository, a CountryRepository, a FavoritesController and an
 * ExtrasAccess through DowndetectorModule.provideSiteList. get, create and the static
 * provideSiteList keep the same argument order, which matches the module method's parameters.
 * Since all four types differ, a mismatch would fail to compile rather than wire the wrong object.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.favorites.FavoritesController;
import com.dranenor.downdetectorcore.business.sitelist.SiteListLoader;
import com.dranenor.downdetectorcore.data.repository.CountryRepository;
import com.dranenor.downdetectorcore.data.repository.SiteRepository;
import com.dranenor.downdetectorcore.extras.ExtrasAccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a SiteListLoader from DowndetectorModule rather than AppModule. All four dependencies are
 * resolved on each get, and nothing is kept.
 */
public final class SiteListFactory implements Factory<SiteListLoader> {
  private final DowndetectorModule module;

  /**
   * Supplies the SiteRepository passed first.
   */
  private final Provider<SiteRepository> repositoryProvider;

  /**
   * Supplies the CountryRepository passed as the second argument.
   */
  private final Provider<CountryRepository> favoritesRepositoryProvider;

  /**
   * Supplies the FavoritesController passed third.
   */
  private final Provider<FavoritesController> favoritesProvider;

  /**
   * Supplies the ExtrasAccess passed last.
   */
  private final Provider<ExtrasAccess> extrasProvider;

  /**
   * Private, so instances come only from create, which performs no null checks.
   */
  private SiteListFactory(DowndetectorModule module, Provider<SiteRepository> repositoryProvider,
      Provider<CountryRepository> favoritesRepositoryProvider,
      Provider<FavoritesController> favoritesProvider, Provider<ExtrasAccess> extrasProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.favoritesProvider = favoritesProvider;
    this.extrasProvider = extrasProvider;
  }

  /**
   * The four provider calls run left to right on every get. The loader returned comes straight
   * from the module after a null check.
   */
  @Override
  public SiteListLoader get() {
    return provideSiteList(module, repositoryProvider.get(), favoritesRepositoryProvider.get(), favoritesProvider.get(), extrasProvider.get());
  }

  public static SiteListFactory create(DowndetectorModule module, Provider<SiteRepository> repositoryProvider,
      Provider<CountryRepository> favoritesRepositoryProvider,
      Provider<FavoritesController> favoritesProvider, Provider<ExtrasAccess> extrasProvider) {
    return new SiteListFactory(module, repositoryProvider, favoritesRepositoryProvider, favoritesProvider, extrasProvider);
  }

  /**
   * Static, so it can be used without a factory instance. A null from the module raises
   * NullPointerException.
   */
  public static SiteListLoader provideSiteList(DowndetectorModule instance, SiteRepository repository,
      CountryRepository favoritesRepository, FavoritesController favorites,
      ExtrasAccess extras) {
    return Preconditions.checkNotNullFromProvides(instance.provideSiteList(repository, favoritesRepository, favorites, extras));
  }
}
