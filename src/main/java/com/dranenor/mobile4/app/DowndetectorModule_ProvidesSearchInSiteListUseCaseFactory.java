/*
 * Supplies a SearchInSiteListUseCase by giving a SiteRepository and an AndroidDisposableScope to
 * DowndetectorModule.providesSearchInSiteListUseCase. get() fetches both from their Providers on
 * every call and hands them to the static method, which null-checks what the module returns. No
 * instance is stored, so each get() reaches the module again.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.sitelist.SearchInSiteListUseCase;
import com.dranenor.downdetectorcore.data.repository.SiteRepository;
import com.dranenor.downdetectorcore.extras.AndroidDisposableScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesSearchInSiteListUseCaseFactory implements Factory<SearchInSiteListUseCase> {
  private final DowndetectorModule module;

  private final Provider<SiteRepository> siteRepositoryProvider;

  private final Provider<AndroidDisposableScope> scopeProvider;

  public DowndetectorModule_ProvidesSearchInSiteListUseCaseFactory(DowndetectorModule module,
      Provider<SiteRepository> siteRepositoryProvider,
      Provider<AndroidDisposableScope> scopeProvider) {
    this.module = module;
    this.siteRepositoryProvider = siteRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  /**
   * The repository is fetched first, then the scope; a failure in either Provider means the module
   * method is never called.
   */
  @Override
  public SearchInSiteListUseCase get() {
    return providesSearchInSiteListUseCase(module, siteRepositoryProvider.get(), scopeProvider.get());
  }

  public static DowndetectorModule_ProvidesSearchInSiteListUseCaseFactory create(
      DowndetectorModule module, Provider<SiteRepository> siteRepositoryProvider,
      Provider<AndroidDisposableScope> scopeProvider) {
    return new DowndetectorModule_ProvidesSearchInSiteListUseCaseFactory(module, siteRepositoryProvider, scopeProvider);
  }

  /**
   * Static path for callers holding both dependencies. The module's result goes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static SearchInSiteListUseCase providesSearchInSiteListUseCase(DowndetectorModule instance,
      SiteRepository siteRepository, AndroidDisposableScope scope) {
    // A null from the module is reported as a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesSearchInSiteListUseCase(siteRepository, scope));
  }
}
