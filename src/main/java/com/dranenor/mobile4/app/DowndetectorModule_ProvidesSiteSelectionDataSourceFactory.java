/*
 * Supplies a SiteSelectionDataSource straight from
 * DowndetectorModule.providesSiteSelectionDataSource, which needs no dependencies. Each get()
 * calls the module again through the static method, which null-checks the result; the factory
 * caches nothing.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.datasources.SiteSelectionDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DowndetectorModule_ProvidesSiteSelectionDataSourceFactory implements Factory<SiteSelectionDataSource> {
  private final DowndetectorModule module;

  public DowndetectorModule_ProvidesSiteSelectionDataSourceFactory(DowndetectorModule module) {
    this.module = module;
  }

  /**
   * Reaches the module on every call, so reuse depends on the module alone.
   */
  @Override
  public SiteSelectionDataSource get() {
    return providesSiteSelectionDataSource(module);
  }

  public static DowndetectorModule_ProvidesSiteSelectionDataSourceFactory create(
      DowndetectorModule module) {
    return new DowndetectorModule_ProvidesSiteSelectionDataSourceFactory(module);
  }

  /**
   * The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SiteSelectionDataSource providesSiteSelectionDataSource(DowndetectorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSiteSelectionDataSource());
  }
}
