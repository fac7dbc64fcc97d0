/*
 * Dagger factory for ConfigApiHandler that gathers a device id, a platform string, a
 * DdUserLocationDataSource and an HttpClientConfigurator from four providers and hands them to the
 * module. The handler it builds is the type that the AuthTokenRetriever and ConsumerCountryApi
 * factories take.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.ConfigApiHandler;
import com.dranenor.downdetectorcore.data.api.HttpClientConfigurator;
import com.dranenor.downdetectorcore.data.datasources.DdUserLocationDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesConfigApiHandlerFactory implements Factory<ConfigApiHandler> {
  private final DowndetectorModule module;

  /**
   * Both String providers share one type, so only their position in the constructor and in create
   * tells device id from platform; swapping them compiles but passes the wrong values.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<String> platformProvider;

  private final Provider<DdUserLocationDataSource> ddUserLocationDataSourceProvider;

  private final Provider<HttpClientConfigurator> httpClientConfiguratorProvider;

  public DowndetectorModule_ProvidesConfigApiHandlerFactory(DowndetectorModule module,
      Provider<String> deviceIdProvider, Provider<String> platformProvider,
      Provider<DdUserLocationDataSource> ddUserLocationDataSourceProvider,
      Provider<HttpClientConfigurator> httpClientConfiguratorProvider) {
    this.module = module;
    this.deviceIdProvider = deviceIdProvider;
    this.platformProvider = platformProvider;
    this.ddUserLocationDataSourceProvider = ddUserLocationDataSourceProvider;
    this.httpClientConfiguratorProvider = httpClientConfiguratorProvider;
  }

  @Override
  public ConfigApiHandler get() {
    // Each call asks all four providers in parameter order, then the module, caching nothing.
    return providesConfigApiHandler(module, deviceIdProvider.get(), platformProvider.get(), ddUserLocationDataSourceProvider.get(), httpClientConfiguratorProvider.get());
  }

  public static DowndetectorModule_ProvidesConfigApiHandlerFactory create(DowndetectorModule module,
      Provider<String> deviceIdProvider, Provider<String> platformProvider,
      Provider<DdUserLocationDataSource> ddUserLocationDataSourceProvider,
      Provider<HttpClientConfigurator> httpClientConfiguratorProvider) {
    return new DowndetectorModule_ProvidesConfigApiHandlerFactory(module, deviceIdProvider, platformProvider, ddUserLocationDataSourceProvider, httpClientConfiguratorProvider);
  }

  /**
   * upauPlatform receives the value from platformProvider.
   */
  public static ConfigApiHandler providesConfigApiHandler(DowndetectorModule instance,
      String deviceId, String upauPlatform, DdUserLocationDataSource userLocationDataSource,
      HttpClientConfigurator httpClientConfigurator) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesConfigApiHandler(deviceId, upauPlatform, userLocationDataSource, httpClientConfigurator));
  }
}
