package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.AuthTokenProvider;
import com.dranenor.downdetectorcore.data.api.HttpClientConfigurator;
import com.dranenor.downdetectorcore.data.api.HttpClientFactory;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Builds an HttpClientFactory from an AuthTokenProvider and an HttpClientConfigurator. The field
 * authTokenProvider is a provider that yields the AuthTokenProvider, not the AuthTokenProvider
 * itself.
 */
public final class DowndetectorModule_ProvidesHttpClientFactoryFactory implements c {
  private final DowndetectorModule module;
  private final f authTokenProvider;
  private final f httpClientConfiguratorProvider;

  public DowndetectorModule_ProvidesHttpClientFactoryFactory(DowndetectorModule module,
      f authTokenProvider,
      f httpClientConfiguratorProvider) {
    this.module = module;
    this.authTokenProvider = authTokenProvider;
    this.httpClientConfiguratorProvider = httpClientConfiguratorProvider;
  }

  public static DowndetectorModule_ProvidesHttpClientFactoryFactory create(
      DowndetectorModule module, f authTokenProvider,
      f httpClientConfiguratorProvider) {
    return new DowndetectorModule_ProvidesHttpClientFactoryFactory(module, authTokenProvider, httpClientConfiguratorProvider);
  }

  public static HttpClientFactory providesHttpClientFactory(DowndetectorModule instance,
      AuthTokenProvider authTokenProvider, HttpClientConfigurator httpClientConfigurator) {
    return e.e(instance.providesHttpClientFactory(authTokenProvider, httpClientConfigurator));
  }

  @Override
  public HttpClientFactory get() {
    // The token source is queried before the configurator, following argument order. Each value is
    // cast, and a mismatch throws ClassCastException.
    return providesHttpClientFactory(module, (AuthTokenProvider) authTokenProvider.get(), (HttpClientConfigurator) httpClientConfiguratorProvider.get());
  }
}
