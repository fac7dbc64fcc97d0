/*
 * Supplies a PerformanceDirectoryAPI by passing a CardsHttpClientFactory, taken from a provider,
 * to a CardsModule method. get() resolves the client factory and calls the static
 * providePerformanceDirectoryAPI, which makes the module call and rejects a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.compareResults.api.PerformanceDirectoryAPI;
import com.dranenor.commoncardsframework.httpClient.CardsHttpClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CardsModule_ProvidePerformanceDirectoryAPIFactory implements Factory<PerformanceDirectoryAPI> {
  private final CardsModule module;

  /**
   * Has the same type that CardsModule_ProvideCardsHttpFactoryFactory produces, so that factory
   * can serve as this provider.
   */
  private final Provider<CardsHttpClientFactory> httpClientFactoryProvider;

  public CardsModule_ProvidePerformanceDirectoryAPIFactory(CardsModule module,
      Provider<CardsHttpClientFactory> httpClientFactoryProvider) {
    this.module = module;
    this.httpClientFactoryProvider = httpClientFactoryProvider;
  }

  @Override
  public PerformanceDirectoryAPI get() {
    // The client factory is fetched on every get(), not once at construction.
    return providePerformanceDirectoryAPI(module, httpClientFactoryProvider.get());
  }

  public static CardsModule_ProvidePerformanceDirectoryAPIFactory create(CardsModule module,
      Provider<CardsHttpClientFactory> httpClientFactoryProvider) {
    return new CardsModule_ProvidePerformanceDirectoryAPIFactory(module, httpClientFactoryProvider);
  }

  /**
   * Usable without a factory by callers that already hold a CardsHttpClientFactory.
   */
  public static PerformanceDirectoryAPI providePerformanceDirectoryAPI(CardsModule instance,
      CardsHttpClientFactory httpClientFactory) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.providePerformanceDirectoryAPI(httpClientFactory));
  }
}
