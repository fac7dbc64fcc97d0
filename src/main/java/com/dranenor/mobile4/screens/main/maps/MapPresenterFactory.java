package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.consumermapssdk.core.MapAnalyticsListener;
import com.dranenor.speedtest.consumermapssdk.core.MapboxStyle;
import com.dranenor.speedtest.consumermapssdk.mvp.CoverageView;
import com.dranenor.speedtest.consumermapssdk.mvp.PromptController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the CoverageView the fragment uses as its presenter, from the map style, the prompt
 * controller and the analytics listener. mapControllerProvider supplies the MapboxStyle, not a
 * MapController.
 */
public final class MapPresenterFactory implements Factory<CoverageView> {
  private final CoverageMapModule module;

  private final Provider<MapboxStyle> mapControllerProvider;

  private final Provider<PromptController> promptControllerProvider;

  private final Provider<MapAnalyticsListener> mapConfigProvider;

  private MapPresenterFactory(CoverageMapModule module, Provider<MapboxStyle> mapControllerProvider,
      Provider<PromptController> promptControllerProvider,
      Provider<MapAnalyticsListener> mapConfigProvider) {
    this.module = module;
    this.mapControllerProvider = mapControllerProvider;
    this.promptControllerProvider = promptControllerProvider;
    this.mapConfigProvider = mapConfigProvider;
  }

  @Override
  public CoverageView get() {
    // Resolving the style and the prompt controller builds their own dependencies first, so a
    // failure anywhere in those chains surfaces here.
    return proxyProvideMapPresenter(module, mapControllerProvider.get(), promptControllerProvider.get(), mapConfigProvider.get());
  }

  public static MapPresenterFactory create(CoverageMapModule module,
      Provider<MapboxStyle> mapControllerProvider, Provider<PromptController> promptControllerProvider,
      Provider<MapAnalyticsListener> mapConfigProvider) {
    return new MapPresenterFactory(module, mapControllerProvider, promptControllerProvider, mapConfigProvider);
  }

  public static CoverageView proxyProvideMapPresenter(CoverageMapModule instance,
      MapboxStyle mapController, PromptController promptController,
      MapAnalyticsListener mapConfig) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCoverageMapPresenter(mapController, promptController, mapConfig));
  }
}
