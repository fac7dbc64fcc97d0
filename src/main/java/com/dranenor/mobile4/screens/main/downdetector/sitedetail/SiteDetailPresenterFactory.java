/*
 * Adapts module.provideSiteDetailView to a Factory. The component wraps it in DoubleCheck, so each
 * component yields one view.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitedetail;

import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailView;
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the SiteDetailView by handing a SiteDetailPresenter to the module's
 * provideSiteDetailView. In the component, viewProvider is the args provider.
 */
public final class SiteDetailPresenterFactory implements Factory<SiteDetailView> {
  private final SiteDetailModule module;

  private final Provider<SiteDetailPresenter> viewProvider;

  private SiteDetailPresenterFactory(SiteDetailModule module,
      Provider<SiteDetailPresenter> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static SiteDetailPresenterFactory create(SiteDetailModule module,
      Provider<SiteDetailPresenter> viewProvider) {
    return new SiteDetailPresenterFactory(module, viewProvider);
  }

  /**
   * checkNotNullFromProvides turns a null from the module into an exception.
   */
  public static SiteDetailView providePresenter(SiteDetailModule instance,
      SiteDetailPresenter view) {
    return Preconditions.checkNotNullFromProvides(instance.provideSiteDetailView(view));
  }

  /**
   * Resolves the presenter on every call. Because the component's args provider is cached,
   * repeated calls pass the same presenter, yet this factory still calls the module each time.
   */
  @Override
  public SiteDetailView get() {
    return providePresenter(module, viewProvider.get());
  }
}
