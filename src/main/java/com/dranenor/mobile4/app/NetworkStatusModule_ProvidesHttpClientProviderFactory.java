package com.dranenor.mobile4.app;

import com.dranenor.networkstatus.business.HttpClientFactory;
import com.dranenor.networkstatus.business.HttpClientProvider;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Builds HttpClientProvider from an HttpClientFactory. That provider is in turn an input to both
 * the DOH request factory and the engine.
 */
public final class NetworkStatusModule_ProvidesHttpClientProviderFactory implements c {
  private final NetworkStatusModule module;

  private final f httpClientFactoryProvider;

  public NetworkStatusModule_ProvidesHttpClientProviderFactory(NetworkStatusModule module,
      f httpClientFactoryProvider) {
    this.module = module;
    this.httpClientFactoryProvider = httpClientFactoryProvider;
  }

  public static NetworkStatusModule_ProvidesHttpClientProviderFactory create(
      NetworkStatusModule module, f httpClientFactoryProvider) {
    return new NetworkStatusModule_ProvidesHttpClientProviderFactory(module, httpClientFactoryProvider);
  }

  public static HttpClientProvider providesHttpClientProvider(NetworkStatusModule instance,
      HttpClientFactory factory) {
    return (HttpClientProvider) e.e(instance.providesHttpClientProvider(factory));
  }

  @Override
  public HttpClientProvider get() {
    // The raw provider's result is cast, so binding the wrong type fails here with
    // ClassCastException rather than at compile time.
    return providesHttpClientProvider(module, (HttpClientFactory) httpClientFactoryProvider.get());
  }
}
