/*
 * Produces an android.location.Geocoder from a Context through the module's provides method,
 * fetching the Context on every get(). Each call reaches the module again, and a null Geocoder
 * from it becomes a NullPointerException rather than being returned.
 */
package com.dranenor.mobile4.app;

import android.content.Context;
import android.location.Geocoder;

public final class GeocoderFactory implements dagger.internal.Factory<Geocoder> {
  private final AppModule component;

  private final dagger.internal.Provider<Context> first;

  private GeocoderFactory(AppModule component, dagger.internal.Provider<Context> first) {
    this.component = component;
    this.first = first;
  }

  @Override
  public Geocoder get() {
    return provideGeocoder(component, first.get());
  }

  public static GeocoderFactory create(AppModule component, dagger.internal.Provider<Context> first) {
    return new GeocoderFactory(component, first);
  }

  /** Proxies {@link AppModule#provideGeocoder(Context)}. */
  public static Geocoder provideGeocoder(AppModule instance, Context arg0) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provides(arg0));
  }
}
