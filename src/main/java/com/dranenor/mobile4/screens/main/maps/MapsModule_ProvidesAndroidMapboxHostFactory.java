/*
 * Builds an AndroidMapboxHost by passing a Context and a MapUtils, both drawn from providers, to
 * MapsModule.providesAndroidMapboxHost. The static create and proxy methods let other code build
 * the factory or reach the module method without holding an instance of this class.
 */
package com.dranenor.mobile4.screens.main.maps;

import android.content.Context;

import com.dranenor.speedtest.consumermapssdk.core.AndroidMapboxHost;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MapsModule_ProvidesAndroidMapboxHostFactory
    implements Factory<AndroidMapboxHost> {
  private final MapsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MapUtils> mapUtilsProvider;

  public MapsModule_ProvidesAndroidMapboxHostFactory(
      MapsModule module, Provider<Context> contextProvider, Provider<MapUtils> mapUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mapUtilsProvider = mapUtilsProvider;
  }

  /**
   * Both inputs are requested again on every call, so each get() makes one module call with
   * whatever the two providers return at that moment.
   */
  @Override
  public AndroidMapboxHost get() {
    return providesAndroidMapboxHost(
        module, contextProvider.get(), mapUtilsProvider.get());
  }

  public static MapsModule_ProvidesAndroidMapboxHostFactory create(
      MapsModule module, Provider<Context> contextProvider, Provider<MapUtils> mapUtilsProvider) {
    return new MapsModule_ProvidesAndroidMapboxHostFactory(
        module, contextProvider, mapUtilsProvider);
  }

  /** Proxies {@link MapsModule#providesAndroidMapboxHost(Context, MapUtils) } */
  public static AndroidMapboxHost providesAndroidMapboxHost(
      MapsModule instance, Context context, MapUtils mapUtils) {
    // A null result from the module throws a NullPointerException here instead of being handed
    // back.
    return Preconditions.checkNotNull(instance.providesAndroidMapboxHost(context, mapUtils));
  }
}
