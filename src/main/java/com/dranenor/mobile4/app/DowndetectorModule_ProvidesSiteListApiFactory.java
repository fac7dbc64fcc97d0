/*
 * Supplies a SiteListApi by handing an HttpClientFactory to
 * DowndetectorModule.providesSiteListApi. Each get() resolves the HttpClientFactory Provider again
 * and calls the static method, which null-checks the module's result; the factory stores no
 * SiteListApi.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.HttpClientFactory;
import com.dranenor.downdetectorcore.data.api.site.SiteListApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesSiteListApiFactory implements Factory<SiteListApi> {
  private final DowndetectorModule module;

  private final Provider<HttpClientFactory> httpClientFactoryProvider;

  public DowndetectorModule_ProvidesSiteListApiFactory(DowndetectorModule module,
      Provider<HttpClientFactory> httpClientFactoryProvider) {
    this.module = module;
    this.httpClientFactoryProvider = httpClientFactoryProvider;
  }

  /**
   * The Provider is queried on every call; reuse, if any, comes from that Provider or from the
   * module.
   */
  @Override
  public SiteListApi get() {
    return providesSiteListApi(module, httpClientFactoryProvider.get());
  }

  public static DowndetectorModule_ProvidesSiteListApiFactory create(DowndetectorModule module,
      Provider<HttpClientFactory> httpClientFactoryProvider) {
    return new DowndetectorModule_ProvidesSiteListApiFactory(module, httpClientFactoryProvider);
  }

  /**
   * Static path for callers holding an HttpClientFactory. The result goes through Preconditions.checkNotNullFromProvides.
   */
  public static SiteListApi providesSiteListApi(DowndetectorModule instance,
      HttpClientFactory httpClientFactory) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesSiteListApi(httpClientFactory));
  }
}
