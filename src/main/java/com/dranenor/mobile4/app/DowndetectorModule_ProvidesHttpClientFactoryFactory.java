/*
 * Yields an HttpClientFactory that DowndetectorModule assembles from an AuthTokenProvider and an
 * HttpClientConfigurator. The constructor and create only record the module and the two providers.
 * get resolves both, casts them and calls the static providesHttpClientFactory, where
 * Preconditions.checkNotNullFromProvides turns a null module result into a NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.AuthTokenProvider;
import com.dranenor.downdetectorcore.data.api.HttpClientConfigurator;
import com.dranenor.downdetectorcore.data.api.HttpClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesHttpClientFactoryFactory implements Factory {
  private final DowndetectorModule module;
  /**
   * Holds the Provider, not the AuthTokenProvider itself; get casts what it returns.
   */
  private final Provider authTokenProvider;
  private final Provider httpClientConfiguratorProvider;

  public DowndetectorModule_ProvidesHttpClientFactoryFactory(DowndetectorModule module,
      Provider authTokenProvider,
      Provider httpClientConfiguratorProvider) {
    this.module = module;
    this.authTokenProvider = authTokenProvider;
    this.httpClientConfiguratorProvider = httpClientConfiguratorProvider;
  }

  public static DowndetectorModule_ProvidesHttpClientFactoryFactory create(
      DowndetectorModule module, Provider authTokenProvider,
      Provider httpClientConfiguratorProvider) {
    return new DowndetectorModule_ProvidesHttpClientFactoryFactory(module, authTokenProvider, httpClientConfiguratorProvider);
  }

  public static HttpClientFactory providesHttpClientFactory(DowndetectorModule instance,
      AuthTokenProvider authTokenProvider, HttpClientConfigurator httpClientConfigurator) {
    return Preconditions.checkNotNullFromProvides(instance.providesHttpClientFactory(authTokenProvider, httpClientConfigurator));
  }

  @Override
  public HttpClientFactory get() {
    // The token provider is resolved before the configurator provider, and both are resolved anew
    // on each call.
    return providesHttpClientFactory(module, (AuthTokenProvider) authTokenProvider.get(), (HttpClientConfigurator) httpClientConfiguratorProvider.get());
  }
}
