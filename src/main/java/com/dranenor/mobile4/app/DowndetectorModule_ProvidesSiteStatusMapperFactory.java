/*
 * Supplies a SiteStatusMapper straight from DowndetectorModule.providesSiteStatusMapper, which
 * takes no dependencies. Each get() calls the module again through the static method, which
 * null-checks the result; nothing is cached.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.mapper.SiteStatusMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DowndetectorModule_ProvidesSiteStatusMapperFactory implements Factory<SiteStatusMapper> {
  private final DowndetectorModule module;

  public DowndetectorModule_ProvidesSiteStatusMapperFactory(DowndetectorModule module) {
    this.module = module;
  }

  /**
   * Every call goes back to the module; this class keeps no mapper.
   */
  @Override
  public SiteStatusMapper get() {
    return providesSiteStatusMapper(module);
  }

  public static DowndetectorModule_ProvidesSiteStatusMapperFactory create(
      DowndetectorModule module) {
    return new DowndetectorModule_ProvidesSiteStatusMapperFactory(module);
  }

  /**
   * The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SiteStatusMapper providesSiteStatusMapper(DowndetectorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSiteStatusMapper());
  }
}
