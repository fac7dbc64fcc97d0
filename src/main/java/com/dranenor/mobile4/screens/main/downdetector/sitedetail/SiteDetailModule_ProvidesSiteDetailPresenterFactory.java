/*
 * Supplies a SiteDetailPresenter to the injection graph. get() reads a DateTimeProvider, a
 * SiteDetailInteractor and a DowndetectorAnalytics from three providers and passes them, in that
 * order, to SiteDetailModule.provideSiteDetailPresenter. No result is kept, so every get() calls
 * the module again.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitedetail;

import com.dranenor.downdetectorcore.extras.DateTimeProvider;
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics;
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailInteractor;
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SiteDetailModule_ProvidesSiteDetailPresenterFactory implements Factory {
  private final SiteDetailModule module;

  private final Provider dateTimeProvider;

  /**
   * Gives the interactor at each get(). Whether that is one shared object or a new one depends on
   * the provider passed in, not on this class.
   */
  private final Provider interactorProvider;

  private final Provider analyticsProvider;

  public SiteDetailModule_ProvidesSiteDetailPresenterFactory(SiteDetailModule module,
      Provider dateTimeProvider, Provider interactorProvider, Provider analyticsProvider) {
    this.module = module;
    this.dateTimeProvider = dateTimeProvider;
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SiteDetailPresenter get() {
    // The three providers are read left to right. A cast mismatch throws a ClassCastException
    // before the module method runs.
    return providesSiteDetailPresenter(module, (DateTimeProvider) dateTimeProvider.get(), (SiteDetailInteractor) interactorProvider.get(), (DowndetectorAnalytics) analyticsProvider.get());
  }

  public static SiteDetailModule_ProvidesSiteDetailPresenterFactory create(SiteDetailModule module,
      Provider dateTimeProvider, Provider interactorProvider, Provider analyticsProvider) {
    return new SiteDetailModule_ProvidesSiteDetailPresenterFactory(module, dateTimeProvider, interactorProvider, analyticsProvider);
  }

  public static SiteDetailPresenter providesSiteDetailPresenter(SiteDetailModule instance,
      DateTimeProvider dateTimeProvider, SiteDetailInteractor interactor,
      DowndetectorAnalytics analytics) {
    // Wraps the module result so that a null presenter fails with a NullPointerException when it
    // is provided, not later when it is used.
    return Preconditions.checkNotNullFromProvides(instance.provideSiteDetailPresenter(dateTimeProvider, interactor, analytics));
  }
}
