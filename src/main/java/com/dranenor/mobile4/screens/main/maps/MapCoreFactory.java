package com.dranenor.mobile4.screens.main.maps;

import android.content.Context;

import com.dranenor.speedtest.consumermapssdk.core.MapboxMapController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the map host through CoverageMapModule.provideMapHost. This factory keeps no instance, so
 * each get() builds a new controller unless the caller wraps it in a cache.
 */
public final class MapCoreFactory implements Factory<MapboxMapController> {
  private final CoverageMapModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MapUtils> optionsProvider;

  private MapCoreFactory(CoverageMapModule module, Provider<Context> contextProvider,
      Provider<MapUtils> optionsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public MapboxMapController get() {
    return proxyProvideMapHost(module, contextProvider.get(), optionsProvider.get());
  }

  public static MapCoreFactory create(CoverageMapModule module, Provider<Context> contextProvider,
      Provider<MapUtils> optionsProvider) {
    return new MapCoreFactory(module, contextProvider, optionsProvider);
  }

  public static MapboxMapController proxyProvideMapHost(CoverageMapModule instance,
      Context context, MapUtils optionsFactory) {
    // A null from the module throws NullPointerException here instead of reaching the fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideMapHost(context, optionsFactory));
  }
}
