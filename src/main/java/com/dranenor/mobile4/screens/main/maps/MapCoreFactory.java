/*
 * Builds an AndroidMapboxHost from a Context and a MapUtils, both pulled from providers, through
 * MapsModule.providesAndroidMapboxHost.
 */
package com.dranenor.mobile4.screens.main.maps;

import android.content.Context;

import com.dranenor.speedtest.consumermapssdk.core.AndroidMapboxHost;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the map host through MapsModule.provideMapHost. This factory keeps no instance, so
 * each get() builds a new controller unless the caller wraps it in a cache.
 */
public final class MapCoreFactory implements Factory<AndroidMapboxHost> {
  private final MapsModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the MapUtils passed as the module's second argument.
   */
  private final Provider<MapUtils> optionsProvider;

  private MapCoreFactory(MapsModule module, Provider<Context> contextProvider,
      Provider<MapUtils> optionsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public AndroidMapboxHost get() {
    // Context is read before MapUtils on every call; DaggerMapsComponent wraps this factory in
    // DoubleCheck, which is what makes its host a single shared instance.
    return proxyProvideMapHost(module, contextProvider.get(), optionsProvider.get());
  }

  public static MapCoreFactory create(MapsModule module, Provider<Context> contextProvider,
      Provider<MapUtils> optionsProvider) {
    return new MapCoreFactory(module, contextProvider, optionsProvider);
  }

  public static AndroidMapboxHost proxyProvideMapHost(MapsModule instance,
      Context context, MapUtils optionsFactory) {
    // A null host from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesAndroidMapboxHost(context, optionsFactory));
  }
}
