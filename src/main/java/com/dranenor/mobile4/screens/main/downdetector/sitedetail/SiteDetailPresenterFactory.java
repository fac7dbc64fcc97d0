package com.dranenor.mobile4.screens.main.downdetector.sitedetail;

import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailPresenter;
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailPresenter2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the SiteDetailPresenter by handing a SiteDetailPresenter2 to the module's
 * provideSiteDetailView. In the component, viewProvider is the args provider.
 */
public final class SiteDetailPresenterFactory implements Factory<SiteDetailPresenter> {
  private final SiteDetailModule module;

  private final Provider<SiteDetailPresenter2> viewProvider;

  private SiteDetailPresenterFactory(SiteDetailModule module,
      Provider<SiteDetailPresenter2> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static SiteDetailPresenterFactory create(SiteDetailModule module,
      Provider<SiteDetailPresenter2> viewProvider) {
    return new SiteDetailPresenterFactory(module, viewProvider);
  }

  public static SiteDetailPresenter providePresenter(SiteDetailModule instance,
      SiteDetailPresenter2 view) {
    return Preconditions.checkNotNullFromProvides(instance.provideSiteDetailView(view));
  }

  /**
   * Asks viewProvider and the module again on every call. This factory keeps no result of its own.
   */
  @Override
  public SiteDetailPresenter get() {
    return providePresenter(module, viewProvider.get());
  }
}
