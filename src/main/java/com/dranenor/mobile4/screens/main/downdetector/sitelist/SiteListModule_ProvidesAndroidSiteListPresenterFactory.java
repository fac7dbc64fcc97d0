/*
 * Builds a SiteListView on request: get() pulls a SiteListContract from the held provider and
 * passes it, with the stored module, to the static helper, which calls the module's
 * provideSiteListView and rejects a null result.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist;

import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListView;
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies an SiteListView by passing a SiteListContract from the provider to
 * SiteListModule.providesAndroidSiteListPresenter.
 */
public final class SiteListModule_ProvidesAndroidSiteListPresenterFactory implements Factory<SiteListView> {
  private final SiteListModule module;

  private final Provider<SiteListContract> presenterProvider;

  public SiteListModule_ProvidesAndroidSiteListPresenterFactory(SiteListModule module, Provider<SiteListContract> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SiteListView get() {
    // Every get() calls presenterProvider.get() again, and this factory caches neither the
    // contract nor the view.
    return providesAndroidSiteListPresenter(module, presenterProvider.get());
  }

  public static SiteListModule_ProvidesAndroidSiteListPresenterFactory create(SiteListModule module, Provider<SiteListContract> presenterProvider) {
    return new SiteListModule_ProvidesAndroidSiteListPresenterFactory(module, presenterProvider);
  }

  public static SiteListView providesAndroidSiteListPresenter(SiteListModule instance, SiteListContract presenter) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller never receives null from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideSiteListView(presenter));
  }
}
