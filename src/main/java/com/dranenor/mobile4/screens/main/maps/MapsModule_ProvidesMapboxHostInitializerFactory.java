/*
 * Dagger factory that builds the MapboxHostInitializer from an AndroidMapboxHost through
 * MapsModule. get() takes one host from its provider and passes it, with the module, to the static
 * providesMapboxHostInitializer. create only wraps the constructor.
 */
package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.consumermapssdk.core.AndroidMapboxHost;
import com.dranenor.speedtest.consumermapssdk.core.MapboxHostInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MapsModule_ProvidesMapboxHostInitializerFactory
    implements Factory<MapboxHostInitializer> {
  private final MapsModule module;

  private final Provider<AndroidMapboxHost> hostAndroidProvider;

  public MapsModule_ProvidesMapboxHostInitializerFactory(
      MapsModule module, Provider<AndroidMapboxHost> hostAndroidProvider) {
    this.module = module;
    this.hostAndroidProvider = hostAndroidProvider;
  }

  @Override
  public MapboxHostInitializer get() {
    return providesMapboxHostInitializer(module, hostAndroidProvider.get());
  }

  public static MapsModule_ProvidesMapboxHostInitializerFactory create(
      MapsModule module, Provider<AndroidMapboxHost> hostAndroidProvider) {
    return new MapsModule_ProvidesMapboxHostInitializerFactory(module, hostAndroidProvider);
  }

  public static MapboxHostInitializer providesMapboxHostInitializer(
      MapsModule instance, AndroidMapboxHost android) {
    // A null initializer from the module throws here through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providesMapboxHostInitializer(android));
  }
}
