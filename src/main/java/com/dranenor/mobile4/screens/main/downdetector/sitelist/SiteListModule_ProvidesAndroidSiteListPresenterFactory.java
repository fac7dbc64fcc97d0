package com.dranenor.mobile4.screens.main.downdetector.sitelist;

import com.dranenor.speedtest.downdetector.presentation.sitelist.AndroidSiteListPresenter;
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies an AndroidSiteListPresenter by passing a SiteListPresenter from the provider to
 * SiteListModule.providesAndroidSiteListPresenter.
 */
public final class SiteListModule_ProvidesAndroidSiteListPresenterFactory implements Factory<AndroidSiteListPresenter> {
  private final SiteListModule module;

  private final Provider<SiteListPresenter> presenterProvider;

  public SiteListModule_ProvidesAndroidSiteListPresenterFactory(SiteListModule module, Provider<SiteListPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AndroidSiteListPresenter get() {
    // The presenter provider is asked again on every call. Any reuse of instances comes from that
    // provider or from the module, not from this class.
    return providesAndroidSiteListPresenter(module, presenterProvider.get());
  }

  public static SiteListModule_ProvidesAndroidSiteListPresenterFactory create(SiteListModule module, Provider<SiteListPresenter> presenterProvider) {
    return new SiteListModule_ProvidesAndroidSiteListPresenterFactory(module, presenterProvider);
  }

  public static AndroidSiteListPresenter providesAndroidSiteListPresenter(SiteListModule instance, SiteListPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.providesAndroidSiteListPresenter(presenter));
  }
}
