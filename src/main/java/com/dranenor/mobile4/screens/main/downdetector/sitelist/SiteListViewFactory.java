/*
 * Builds a SiteListView from a SiteListContract through the module's provideSiteListView. get
 * reads the interactor provider once per call; in the component that provider is scoped, so the
 * view receives the shared interactor. A null from the module becomes a NullPointerException.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist;

import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListContract;
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListView;

import dagger.internal.Factory;

public final class SiteListViewFactory implements Factory {
  private final SiteListModule siteListModule;

  private final dagger.internal.Provider siteListInteractorProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private SiteListViewFactory(
      SiteListModule siteListModule, dagger.internal.Provider siteListInteractorProvider) {
    this.siteListModule = siteListModule;
    this.siteListInteractorProvider = siteListInteractorProvider;
  }

  public static SiteListViewFactory create(
      SiteListModule siteListModule, dagger.internal.Provider siteListInteractorProvider) {
    return new SiteListViewFactory(siteListModule, siteListInteractorProvider);
  }

  /**
   * Can be called without a provider; the given contract is passed straight to the module.
   */
  public static SiteListView provideSiteListView(
      SiteListModule instance, SiteListContract interactor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSiteListView(interactor));
  }

  @Override
  public SiteListView get() {
    // No view is kept here; each call asks the module for a new view unless the caller wraps this
    // factory.
    return provideSiteListView(
        siteListModule, (SiteListContract) siteListInteractorProvider.get());
  }
}
