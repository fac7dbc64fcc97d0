/*
 * Each get() resolves one SiteDetailPresenter, passes it to the module's provideSiteDetailView,
 * and returns the result after a null check. This factory caches nothing, so every call asks the
 * module again.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitedetail;

import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailView;
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds an SiteDetailView from a SiteDetailPresenter through SiteDetailModule. How it
 * is built is decided by the module method.
 */
public final class SiteDetailModule_ProvidesAndroidSiteDetailPresenterFactory implements Factory<SiteDetailView> {
  private final SiteDetailModule module;

  private final Provider<SiteDetailPresenter> siteDetailPresenterProvider;

  public SiteDetailModule_ProvidesAndroidSiteDetailPresenterFactory(SiteDetailModule module,
      Provider<SiteDetailPresenter> siteDetailPresenterProvider) {
    this.module = module;
    this.siteDetailPresenterProvider = siteDetailPresenterProvider;
  }

  public static SiteDetailModule_ProvidesAndroidSiteDetailPresenterFactory create(
      SiteDetailModule module, Provider<SiteDetailPresenter> siteDetailPresenterProvider) {
    return new SiteDetailModule_ProvidesAndroidSiteDetailPresenterFactory(module, siteDetailPresenterProvider);
  }

  public static SiteDetailView providesAndroidSiteDetailPresenter(
      SiteDetailModule instance,
      SiteDetailPresenter siteDetailPresenter) {
    // This static method is named providesAndroidSiteDetailPresenter but calls
    // provideSiteDetailView on the module. A null result from the module becomes a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSiteDetailView(siteDetailPresenter));
  }

  @Override
  public SiteDetailView get() {
    // The presenter provider runs before the module, so if it throws, the module method never
    // runs.
    return providesAndroidSiteDetailPresenter(module, siteDetailPresenterProvider.get());
  }
}
