/*
 * Adapts the module's provideSiteDetailPresenter method to a Factory, so the component can feed it
 * providers and cache its result.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitedetail;

import com.dranenor.downdetectorcore.extras.DateTimeProvider;
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics;
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailInteractor;
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the SiteDetailPresenter through module.provideArgs from a DateTimeProvider, the
 * SiteDetailInteractor and analytics. The component passes its viewModelProvider in as
 * interactorProvider, so that provider must exist before this factory is created.
 */
public final class SiteDetailArgsFactory implements Factory<SiteDetailPresenter> {
  private final SiteDetailModule module;

  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<SiteDetailInteractor> interactorProvider;

  private final Provider<DowndetectorAnalytics> analyticsProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get().
   */
  private SiteDetailArgsFactory(SiteDetailModule module,
      Provider<DateTimeProvider> dateTimeProvider, Provider<SiteDetailInteractor> interactorProvider,
      Provider<DowndetectorAnalytics> analyticsProvider) {
    this.module = module;
    this.dateTimeProvider = dateTimeProvider;
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static SiteDetailArgsFactory create(SiteDetailModule module,
      Provider<DateTimeProvider> dateTimeProvider, Provider<SiteDetailInteractor> interactorProvider,
      Provider<DowndetectorAnalytics> analyticsProvider) {
    return new SiteDetailArgsFactory(module, dateTimeProvider, interactorProvider, analyticsProvider);
  }

  /**
   * Static, so a caller that already holds the three values can use the module method without a
   * factory. A null from the module becomes an exception through checkNotNullFromProvides instead
   * of being returned.
   */
  public static SiteDetailPresenter provideArgs(SiteDetailModule instance,
      DateTimeProvider dateTime, SiteDetailInteractor interactor, DowndetectorAnalytics analytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideSiteDetailPresenter(dateTime, interactor, analytics));
  }

  /**
   * Each call resolves all three providers in argument order and builds a new presenter. Reuse
   * comes only from the DoubleCheck wrapper the component puts around this factory.
   */
  @Override
  public SiteDetailPresenter get() {
    return provideArgs(module, dateTimeProvider.get(), interactorProvider.get(), analyticsProvider.get());
  }
}
