/*
 * Turns DowndetectorModule.provideSiteSearch into a Dagger Factory. get() fetches a SiteRepository
 * and an ExtrasAccess from its two providers and hands them to the module. proxySiteList makes the
 * same call with values passed in directly.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.sitelist.SiteSearch;
import com.dranenor.downdetectorcore.data.repository.SiteRepository;
import com.dranenor.downdetectorcore.extras.ExtrasAccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces a SiteSearch through DowndetectorModule.provideSiteSearch. The constructor is
 * private, so create is the only way to get an instance.
 */
public final class SiteListFactory2 implements Factory {
  private final Provider<SiteRepository> repositoryProvider;

  private final Provider<ExtrasAccess> extrasProvider;

  /**
   * Typed DowndetectorModule rather than AppModule, so create needs an instance of that module.
   */
  private final DowndetectorModule module;

  private SiteListFactory2(
      DowndetectorModule module,
      Provider<SiteRepository> repositoryProvider,
      Provider<ExtrasAccess> extrasProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.extrasProvider = extrasProvider;
  }

  @Override
  public SiteSearch get() {
    // Each get() repeats both lookups and the module call. A null result becomes a
    // NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(
        module.provideSiteSearch(repositoryProvider.get(), extrasProvider.get()));
  }

  public static SiteListFactory2 create(
      DowndetectorModule module,
      Provider<SiteRepository> repositoryProvider,
      Provider<ExtrasAccess> extrasProvider) {
    return new SiteListFactory2(module, repositoryProvider, extrasProvider);
  }

  /** Proxies {@link DowndetectorModule#provideSiteSearch(SiteRepository, ExtrasAccess)}. */
  public static SiteSearch proxySiteList(
      DowndetectorModule instance, SiteRepository repository, ExtrasAccess extrasAccess) {
    return Preconditions.checkNotNullFromProvides(instance.provideSiteSearch(repository, extrasAccess));
  }
}
