/*
 * Supplies a SiteMapper by handing a SiteStatusMapper to DowndetectorModule.providesSiteMapper.
 * Each get() fetches the SiteStatusMapper from its Provider and calls the static method, which
 * null-checks the module's result; nothing is cached between calls.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.mapper.SiteMapper;
import com.dranenor.downdetectorcore.data.mapper.SiteStatusMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesSiteMapperFactory implements Factory<SiteMapper> {
  private final DowndetectorModule module;

  private final Provider<SiteStatusMapper> siteStatusMapperProvider;

  public DowndetectorModule_ProvidesSiteMapperFactory(DowndetectorModule module,
      Provider<SiteStatusMapper> siteStatusMapperProvider) {
    this.module = module;
    this.siteStatusMapperProvider = siteStatusMapperProvider;
  }

  /**
   * The SiteStatusMapper Provider is resolved before the module method runs, on every call.
   */
  @Override
  public SiteMapper get() {
    return providesSiteMapper(module, siteStatusMapperProvider.get());
  }

  public static DowndetectorModule_ProvidesSiteMapperFactory create(DowndetectorModule module,
      Provider<SiteStatusMapper> siteStatusMapperProvider) {
    return new DowndetectorModule_ProvidesSiteMapperFactory(module, siteStatusMapperProvider);
  }

  /**
   * Static path for callers holding a SiteStatusMapper. The result goes through Preconditions.checkNotNullFromProvides.
   */
  public static SiteMapper providesSiteMapper(DowndetectorModule instance,
      SiteStatusMapper siteStatusMapper) {
    // A null SiteMapper from the module is raised as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesSiteMapper(siteStatusMapper));
  }
}
