/*
 * Assembles the CoverageMapPresenter from a CoverageMap, a CoverageInteractor and a
 * ConsumerMapAnalytics, reading each from its provider and calling
 * MapsModule.providesCoverageMapPresenter on every get().
 */
package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.consumermapssdk.core.ConsumerMapAnalytics;
import com.dranenor.speedtest.consumermapssdk.core.CoverageMap;
import com.dranenor.speedtest.consumermapssdk.mvp.CoverageMapPresenter;
import com.dranenor.speedtest.consumermapssdk.mvp.CoverageInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the CoverageMapPresenter the fragment uses as its presenter, from the map style, the prompt
 * controller and the analytics listener. mapControllerProvider supplies the CoverageMap, not a
 * CoverageMapFactory.
 */
public final class MapPresenterFactory implements Factory<CoverageMapPresenter> {
  private final MapsModule module;

  private final Provider<CoverageMap> mapControllerProvider;

  private final Provider<CoverageInteractor> promptControllerProvider;

  /**
   * In DaggerMapsComponent this is the same cached ConsumerMapAnalytics the CoverageMapFactory
   * received.
   */
  private final Provider<ConsumerMapAnalytics> mapConfigProvider;

  private MapPresenterFactory(MapsModule module, Provider<CoverageMap> mapControllerProvider,
      Provider<CoverageInteractor> promptControllerProvider,
      Provider<ConsumerMapAnalytics> mapConfigProvider) {
    this.module = module;
    this.mapControllerProvider = mapControllerProvider;
    this.promptControllerProvider = promptControllerProvider;
    this.mapConfigProvider = mapConfigProvider;
  }

  @Override
  public CoverageMapPresenter get() {
    // Evaluation order is map, interactor, analytics; with DaggerMapsComponent's cached providers,
    // the first call here may build the whole map chain and the entire prompt controller graph
    // before the module method is entered, so a failure in either surfaces as a failure of this
    // get().
    return proxyProvideMapPresenter(module, mapControllerProvider.get(), promptControllerProvider.get(), mapConfigProvider.get());
  }

  public static MapPresenterFactory create(MapsModule module,
      Provider<CoverageMap> mapControllerProvider, Provider<CoverageInteractor> promptControllerProvider,
      Provider<ConsumerMapAnalytics> mapConfigProvider) {
    return new MapPresenterFactory(module, mapControllerProvider, promptControllerProvider, mapConfigProvider);
  }

  public static CoverageMapPresenter proxyProvideMapPresenter(MapsModule instance,
      CoverageMap mapController, CoverageInteractor promptController,
      ConsumerMapAnalytics mapConfig) {
    // Throws NullPointerException when the module returns null, so the fragment never receives a
    // null presenter through this path.
    return Preconditions.checkNotNullFromProvides(instance.providesCoverageMapPresenter(mapController, promptController, mapConfig));
  }
}
