/*
 * Supplies a SendSiteDetailsViewStatisticsUseCase by giving a SiteRepository and an
 * AndroidDisposableScope to DowndetectorModule.providesSendSiteDetailsViewStatisticsUseCase. The
 * module and both Providers are fixed at construction; every get() resolves the two Providers
 * again and calls the static method, which null-checks the module's result. Nothing is cached, so
 * repeated get() calls each go back to the module.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.statistics.SendSiteDetailsViewStatisticsUseCase;
import com.dranenor.downdetectorcore.data.repository.SiteRepository;
import com.dranenor.downdetectorcore.extras.AndroidDisposableScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesSendSiteDetailsViewStatisticsUseCaseFactory implements Factory<SendSiteDetailsViewStatisticsUseCase> {
  private final DowndetectorModule module;

  private final Provider<SiteRepository> siteRepositoryProvider;

  private final Provider<AndroidDisposableScope> scopeProvider;

  public DowndetectorModule_ProvidesSendSiteDetailsViewStatisticsUseCaseFactory(
      DowndetectorModule module, Provider<SiteRepository> siteRepositoryProvider,
      Provider<AndroidDisposableScope> scopeProvider) {
    this.module = module;
    this.siteRepositoryProvider = siteRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  /**
   * The repository Provider runs before the scope Provider; if either throws, the module is not
   * called.
   */
  @Override
  public SendSiteDetailsViewStatisticsUseCase get() {
    return providesSendSiteDetailsViewStatisticsUseCase(module, siteRepositoryProvider.get(), scopeProvider.get());
  }

  public static DowndetectorModule_ProvidesSendSiteDetailsViewStatisticsUseCaseFactory create(
      DowndetectorModule module, Provider<SiteRepository> siteRepositoryProvider,
      Provider<AndroidDisposableScope> scopeProvider) {
    return new DowndetectorModule_ProvidesSendSiteDetailsViewStatisticsUseCaseFactory(module, siteRepositoryProvider, scopeProvider);
  }

  /**
   * Static path for callers holding both dependencies. The module's result goes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static SendSiteDetailsViewStatisticsUseCase providesSendSiteDetailsViewStatisticsUseCase(
      DowndetectorModule instance, SiteRepository siteRepository, AndroidDisposableScope scope) {
    // Converts a null returned by the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesSendSiteDetailsViewStatisticsUseCase(siteRepository, scope));
  }
}
