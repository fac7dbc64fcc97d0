/*
 * Gives the graph an O2Provider<Geocoder> by passing the Geocoder provider itself to AppModule.
 * Unlike the other factories here, get() never calls geocoderProvider.get(), so when a Geocoder is
 * created, if ever, is up to the O2Provider the module returns.
 */
package com.dranenor.mobile4.app;

import android.location.Geocoder;

import com.dranenor.framework.O2Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesO2GeocoderProviderFactory
    implements Factory {
  private final AppModule module;

  private final Provider geocoderProvider;

  public AppModule_ProvidesO2GeocoderProviderFactory(AppModule module,
      Provider geocoderProvider) {
    this.module = module;
    this.geocoderProvider = geocoderProvider;
  }

  public static AppModule_ProvidesO2GeocoderProviderFactory create(AppModule module,
      Provider geocoderProvider) {
    return new AppModule_ProvidesO2GeocoderProviderFactory(module, geocoderProvider);
  }

  public static O2Provider<Geocoder> providesO2GeocoderProvider(AppModule instance,
      javax.inject.Provider geocoderProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesO2GeocoderProvider(geocoderProvider));
  }

  @Override
  public O2Provider<Geocoder> get() {
    return providesO2GeocoderProvider(module, geocoderProvider);
  }
}
