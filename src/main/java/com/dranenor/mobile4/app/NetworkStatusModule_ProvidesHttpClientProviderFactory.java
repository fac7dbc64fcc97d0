/*
 * Dagger factory that turns an HttpClientFactory, read from its provider on each get(), into an
 * HttpClientProvider via NetworkStatusModule.providesHttpClientProvider. The static method makes
 * the same call without a factory instance. A null from the module becomes a NullPointerException
 * through checkNotNullFromProvides.
 */
package com.dranenor.mobile4.app;

import com.dranenor.networkstatus.business.HttpClientFactory;
import com.dranenor.networkstatus.business.HttpClientProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkStatusModule_ProvidesHttpClientProviderFactory implements Factory {
  private final NetworkStatusModule module;

  /**
   * This is a raw Provider: get() casts its value to HttpClientFactory, so a binding of another
   * type fails there with ClassCastException.
   */
  private final Provider httpClientFactoryProvider;

  public NetworkStatusModule_ProvidesHttpClientProviderFactory(NetworkStatusModule module,
      Provider httpClientFactoryProvider) {
    this.module = module;
    this.httpClientFactoryProvider = httpClientFactoryProvider;
  }

  public static NetworkStatusModule_ProvidesHttpClientProviderFactory create(
      NetworkStatusModule module, Provider httpClientFactoryProvider) {
    return new NetworkStatusModule_ProvidesHttpClientProviderFactory(module, httpClientFactoryProvider);
  }

  public static HttpClientProvider providesHttpClientProvider(NetworkStatusModule instance,
      HttpClientFactory factory) {
    return Preconditions.checkNotNullFromProvides(instance.providesHttpClientProvider(factory));
  }

  @Override
  public HttpClientProvider get() {
    return providesHttpClientProvider(module, (HttpClientFactory) httpClientFactoryProvider.get());
  }
}
