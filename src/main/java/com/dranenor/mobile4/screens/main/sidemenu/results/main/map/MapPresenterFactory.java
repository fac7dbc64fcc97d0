package com.dranenor.mobile4.screens.main.sidemenu.results.main.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MapPresenterFactory implements Factory<MapPresenter> {
  private final MapModule module;

  private final Provider<MapState> stateProvider;

  private MapPresenterFactory(MapModule module, Provider<MapState> stateProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
  }

  public static MapPresenterFactory create(MapModule module, Provider<MapState> stateProvider) {
    return new MapPresenterFactory(module, stateProvider);
  }

  /**
   * Hands the state to the module. A null presenter from provideMapPresenter throws instead of
   * being injected.
   */
  public static MapPresenter provideMapPresenter(MapModule instance, MapState state) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapPresenter(state));
  }

  @Override
  public MapPresenter get() {
    return provideMapPresenter(module, stateProvider.get());
  }
}
