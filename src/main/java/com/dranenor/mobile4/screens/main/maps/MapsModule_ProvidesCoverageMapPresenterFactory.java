/*
 * Dagger factory that builds a CoverageMapPresenter through MapsModule. Each get() call takes one
 * value from each of the three providers, in the order coverage map, interactor, analytics. It
 * passes them, with the module instance, to the static providesCoverageMapPresenter. That method
 * calls the module's method of the same name and checks the result for null. The static create
 * method only calls the constructor, so a component can wire the providers without resolving any
 * dependency up front.
 */
package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.consumermapssdk.core.ConsumerMapAnalytics;
import com.dranenor.speedtest.consumermapssdk.core.CoverageMap;
import com.dranenor.speedtest.consumermapssdk.mvp.CoverageInteractor;
import com.dranenor.speedtest.consumermapssdk.mvp.CoverageMapPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MapsModule_ProvidesCoverageMapPresenterFactory
    implements Factory<CoverageMapPresenter> {
  private final MapsModule module;

  private final Provider<CoverageMap> coverageMapProvider;

  private final Provider<CoverageInteractor> coverageInteractorProvider;

  private final Provider<ConsumerMapAnalytics> analyticsProvider;

  public MapsModule_ProvidesCoverageMapPresenterFactory(
      MapsModule module,
      Provider<CoverageMap> coverageMapProvider,
      Provider<CoverageInteractor> coverageInteractorProvider,
      Provider<ConsumerMapAnalytics> analyticsProvider) {
    this.module = module;
    this.coverageMapProvider = coverageMapProvider;
    this.coverageInteractorProvider = coverageInteractorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CoverageMapPresenter get() {
    return providesCoverageMapPresenter(
        module,
        coverageMapProvider.get(),
        coverageInteractorProvider.get(),
        analyticsProvider.get());
  }

  public static MapsModule_ProvidesCoverageMapPresenterFactory create(
      MapsModule module,
      Provider<CoverageMap> coverageMapProvider,
      Provider<CoverageInteractor> coverageInteractorProvider,
      Provider<ConsumerMapAnalytics> analyticsProvider) {
    return new MapsModule_ProvidesCoverageMapPresenterFactory(
        module, coverageMapProvider, coverageInteractorProvider, analyticsProvider);
  }

  public static CoverageMapPresenter providesCoverageMapPresenter(
      MapsModule instance,
      CoverageMap coverageMap,
      CoverageInteractor coverageInteractor,
      ConsumerMapAnalytics analytics) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException at
    // this point. The null is never returned to the code asking for the presenter.
    return Preconditions.checkNotNullFromProvides(
        instance.providesCoverageMapPresenter(coverageMap, coverageInteractor, analytics));
  }
}
