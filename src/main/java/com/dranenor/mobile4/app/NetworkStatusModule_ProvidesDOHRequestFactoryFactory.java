/*
 * Dagger factory that builds a DOHRequestFactory by passing the HttpClientProvider and
 * DateTimeProvider from its two providers to NetworkStatusModule.providesDOHRequestFactory. The
 * static method lets callers invoke the module without a factory instance, and
 * checkNotNullFromProvides turns a null result from the module into a NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.networkstatus.business.DOHRequestFactory;
import com.dranenor.networkstatus.business.DateTimeProvider;
import com.dranenor.networkstatus.business.HttpClientProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkStatusModule_ProvidesDOHRequestFactoryFactory implements Factory {
  private final NetworkStatusModule module;

  /**
   * This is a raw Provider, so its element type is checked only by the cast in get(), and it must
   * yield an HttpClientProvider.
   */
  private final Provider httpClientProvider;

  private final Provider dateTimeProvider;

  public NetworkStatusModule_ProvidesDOHRequestFactoryFactory(
      NetworkStatusModule module,
      Provider httpClientProvider,
      Provider dateTimeProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  public static NetworkStatusModule_ProvidesDOHRequestFactoryFactory create(
      NetworkStatusModule module,
      Provider httpClientProvider,
      Provider dateTimeProvider) {
    return new NetworkStatusModule_ProvidesDOHRequestFactoryFactory(module, httpClientProvider, dateTimeProvider);
  }

  public static DOHRequestFactory providesDOHRequestFactory(NetworkStatusModule instance,
      HttpClientProvider httpClientProvider, DateTimeProvider dateTimeProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesDOHRequestFactory(httpClientProvider, dateTimeProvider));
  }

  /**
   * Nothing is cached here: each call asks both providers again and runs the module method again.
   */
  @Override
  public DOHRequestFactory get() {
    return providesDOHRequestFactory(module, (HttpClientProvider) httpClientProvider.get(),
        (DateTimeProvider) dateTimeProvider.get());
  }
}
