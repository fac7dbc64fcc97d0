/*
 * Dagger factory for the top-outages use case. get() reads one value from each provider on every
 * call, in the order site, country, scope, and passes them to the static
 * providesTopOutagesUseCase. That method calls the module and passes the result through
 * Preconditions.checkNotNullFromProvides, so a null from the module throws instead of being handed
 * out. create is a static alternative to the constructor.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.topoutages.TopOutagesUseCase;
import com.dranenor.downdetectorcore.data.repository.CountryRepository;
import com.dranenor.downdetectorcore.data.repository.SiteRepository;
import com.dranenor.downdetectorcore.extras.AndroidDisposableScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the TopOutagesUseCase from the site and country repositories and the disposable scope
 * through the module. No instance is kept between calls.
 */
public final class DowndetectorModule_ProvidesTopOutagesUseCaseFactory implements Factory<TopOutagesUseCase> {
  private final DowndetectorModule module;

  private final Provider<SiteRepository> siteRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<AndroidDisposableScope> scopeProvider;

  /**
   * Only stores the providers. Nothing is resolved until get() runs.
   */
  public DowndetectorModule_ProvidesTopOutagesUseCaseFactory(DowndetectorModule module,
      Provider<SiteRepository> siteRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<AndroidDisposableScope> scopeProvider) {
    this.module = module;
    this.siteRepositoryProvider = siteRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public TopOutagesUseCase get() {
    // Each call resolves fresh dependencies, so nothing from an earlier get() is reused.
    return providesTopOutagesUseCase(module, siteRepositoryProvider.get(), countryRepositoryProvider.get(), scopeProvider.get());
  }

  public static DowndetectorModule_ProvidesTopOutagesUseCaseFactory create(
      DowndetectorModule module, Provider<SiteRepository> siteRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<AndroidDisposableScope> scopeProvider) {
    return new DowndetectorModule_ProvidesTopOutagesUseCaseFactory(module, siteRepositoryProvider, countryRepositoryProvider, scopeProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the use case without going
   * through providers.
   */
  public static TopOutagesUseCase providesTopOutagesUseCase(DowndetectorModule instance,
      SiteRepository siteRepository, CountryRepository countryRepository, AndroidDisposableScope scope) {
    return Preconditions.checkNotNullFromProvides(instance.providesTopOutagesUseCase(siteRepository, countryRepository, scope));
  }
}
