/*
 * Supplies an HttpClientProvider by passing an HttpClientFactory from the networkstatus business
 * package to NetworkStatusModule.providesHttpClientProvider. get resolves that factory on each
 * call, and the static proxy calls the module and rejects null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.networkstatus.business.HttpClientFactory;
import com.dranenor.networkstatus.business.HttpClientProvider;

public final class NetworkStatusFactory2 implements dagger.internal.Factory<HttpClientProvider> {
  private final NetworkStatusModule module;

  /**
   * This is the networkstatus HttpClientFactory, a different type from the commoncardsframework
   * one that WebViewFactory takes, so the two providers are not interchangeable here.
   */
  private final dagger.internal.Provider<HttpClientFactory> networkStatusProvider;

  private NetworkStatusFactory2(NetworkStatusModule module,
      dagger.internal.Provider<HttpClientFactory> networkStatusProvider) {
    this.module = module;
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public HttpClientProvider get() {
    return proxyNetworkStatus(module, this.networkStatusProvider.get());
  }

  public static NetworkStatusFactory2 create(NetworkStatusModule module,
      dagger.internal.Provider<HttpClientFactory> networkStatusProvider) {
    return new NetworkStatusFactory2(module, networkStatusProvider);
  }

  public static HttpClientProvider proxyNetworkStatus(NetworkStatusModule instance,
      HttpClientFactory networkStatus) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesHttpClientProvider(networkStatus));
  }
}
