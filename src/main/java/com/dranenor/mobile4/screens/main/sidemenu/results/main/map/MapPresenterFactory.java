/*
 * Builds a MapPresenter in two steps: get() first asks the state provider for a
 * ResultDetailMapInteractor, then hands it to
 * ResultDetailMapModule.providesResultDetailMapPresenter. The factory itself caches nothing. In
 * MapComponent it is wrapped in DoubleCheck, so there only one presenter is made per component.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MapPresenterFactory implements Factory<MapPresenter> {
  private final ResultDetailMapModule module;

  private final Provider<ResultDetailMapInteractor> stateProvider;

  private MapPresenterFactory(ResultDetailMapModule module, Provider<ResultDetailMapInteractor> stateProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
  }

  public static MapPresenterFactory create(ResultDetailMapModule module, Provider<ResultDetailMapInteractor> stateProvider) {
    return new MapPresenterFactory(module, stateProvider);
  }

  public static MapPresenter provideMapPresenter(ResultDetailMapModule instance, ResultDetailMapInteractor state) {
    // A null result from the module makes checkNotNullFromProvides throw rather than letting null
    // reach the fragment.
    return Preconditions.checkNotNullFromProvides(instance.providesResultDetailMapPresenter(state));
  }

  @Override
  public MapPresenter get() {
    return provideMapPresenter(module, stateProvider.get());
  }
}
