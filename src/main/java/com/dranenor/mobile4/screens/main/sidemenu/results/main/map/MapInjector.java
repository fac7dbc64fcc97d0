/*
 * Sets ResultDetailMapFragment's presenter field from a MapPresenter provider. The component shown
 * above calls the static injectPresenter directly with its memoized presenter. injectMembers is
 * the path for callers holding only a MembersInjector, and it asks the provider for a value on
 * each call.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.map;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MapInjector implements MembersInjector<ResultDetailMapFragment> {
  private final Provider<MapPresenter> provider;

  private MapInjector(Provider<MapPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ResultDetailMapFragment> create(Provider<MapPresenter> provider) {
    return new MapInjector(provider);
  }

  /**
   * Writes the field directly, so ResultDetailMapFragment.presenter must stay visible to this package.
   */
  public static void injectPresenter(ResultDetailMapFragment instance, MapPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(ResultDetailMapFragment instance) {
    injectPresenter(instance, provider.get());
  }
}
