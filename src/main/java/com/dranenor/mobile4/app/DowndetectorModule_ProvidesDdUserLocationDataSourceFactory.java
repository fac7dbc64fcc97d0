/*
 * Dagger factory for DdUserLocationDataSource, built by the module from a
 * BackgroundLocationRefresher; the result is one of the four inputs the ConfigApiHandler factory
 * takes.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.datasources.DdUserLocationDataSource;
import com.dranenor.speedtestengine.CurrentLocationManager.BackgroundLocationRefresher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesDdUserLocationDataSourceFactory implements Factory<DdUserLocationDataSource> {
  private final DowndetectorModule module;

  private final Provider<BackgroundLocationRefresher> backgroundLocationRefresherProvider;

  public DowndetectorModule_ProvidesDdUserLocationDataSourceFactory(DowndetectorModule module,
      Provider<BackgroundLocationRefresher> backgroundLocationRefresherProvider) {
    this.module = module;
    this.backgroundLocationRefresherProvider = backgroundLocationRefresherProvider;
  }

  @Override
  public DdUserLocationDataSource get() {
    // The refresher is requested from its provider on each call before the module runs, so this
    // factory keeps no instance.
    return providesDdUserLocationDataSource(module, backgroundLocationRefresherProvider.get());
  }

  public static DowndetectorModule_ProvidesDdUserLocationDataSourceFactory create(
      DowndetectorModule module,
      Provider<BackgroundLocationRefresher> backgroundLocationRefresherProvider) {
    return new DowndetectorModule_ProvidesDdUserLocationDataSourceFactory(module, backgroundLocationRefresherProvider);
  }

  /**
   * Exposed statically so the provision can run with a module and refresher in hand, without a
   * factory object.
   */
  public static DdUserLocationDataSource providesDdUserLocationDataSource(
      DowndetectorModule instance, BackgroundLocationRefresher backgroundLocationRefresher) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesDdUserLocationDataSource(backgroundLocationRefresher));
  }
}
