/*
 * Lets Dagger build a SendSiteDetailsViewStatisticsUseCase. get() pulls a SiteRepository and an
 * ExtrasAccess from its providers, in that order, and passes them to the stored
 * DowndetectorModule's provideStatistics. The static proxy makes that call with values the caller
 * supplies.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.statistics.SendSiteDetailsViewStatisticsUseCase;
import com.dranenor.downdetectorcore.data.repository.SiteRepository;
import com.dranenor.downdetectorcore.extras.ExtrasAccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces a SendSiteDetailsViewStatisticsUseCase through DowndetectorModule.provideStatistics. It takes the same
 * two inputs that SiteListFactory2 uses to build SiteSearch.
 */
public final class StatisticsFactory implements Factory {
  private final Provider<SiteRepository> repositoryProvider;

  private final Provider<ExtrasAccess> extrasProvider;

  private final DowndetectorModule module;

  private StatisticsFactory(
      DowndetectorModule module,
      Provider<SiteRepository> repositoryProvider,
      Provider<ExtrasAccess> extrasProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.extrasProvider = extrasProvider;
  }

  @Override
  public SendSiteDetailsViewStatisticsUseCase get() {
    // Nothing is cached here: every call resolves both inputs and invokes the module again. A null
    // from provideStatistics is turned into a NullPointerException by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(
        module.provideStatistics(repositoryProvider.get(), extrasProvider.get()));
  }

  public static StatisticsFactory create(
      DowndetectorModule module,
      Provider<SiteRepository> repositoryProvider,
      Provider<ExtrasAccess> extrasProvider) {
    return new StatisticsFactory(module, repositoryProvider, extrasProvider);
  }

  /** Proxies {@link DowndetectorModule#provideStatistics(SiteRepository, ExtrasAccess)}. */
  public static SendSiteDetailsViewStatisticsUseCase proxyProvideStatistics(
      DowndetectorModule instance,
      SiteRepository repository,
      ExtrasAccess extrasAccess) {
    // Does not touch the providers, so the caller's repository and ExtrasAccess reach the module
    // unchanged. Only the result is null-checked.
    return Preconditions.checkNotNullFromProvides(instance.provideStatistics(repository, extrasAccess));
  }
}
