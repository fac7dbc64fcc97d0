/*
 * Supplies a SiteDetailsApi by handing an HttpClientFactory to
 * DowndetectorModule.providesSiteDetailsApi. Each get() resolves the HttpClientFactory Provider
 * afresh and calls the static method, which null-checks the module's result; no instance is kept
 * between calls.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.HttpClientFactory;
import com.dranenor.downdetectorcore.data.api.sitedetail.SiteDetailsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesSiteDetailsApiFactory implements Factory<SiteDetailsApi> {
  private final DowndetectorModule module;

  private final Provider<HttpClientFactory> httpClientFactoryProvider;

  public DowndetectorModule_ProvidesSiteDetailsApiFactory(DowndetectorModule module,
      Provider<HttpClientFactory> httpClientFactoryProvider) {
    this.module = module;
    this.httpClientFactoryProvider = httpClientFactoryProvider;
  }

  /**
   * The HttpClientFactory is resolved on each call, so the factory adds no reuse of its own.
   */
  @Override
  public SiteDetailsApi get() {
    return providesSiteDetailsApi(module, httpClientFactoryProvider.get());
  }

  public static DowndetectorModule_ProvidesSiteDetailsApiFactory create(
      DowndetectorModule module, Provider<HttpClientFactory> httpClientFactoryProvider) {
    return new DowndetectorModule_ProvidesSiteDetailsApiFactory(module, httpClientFactoryProvider);
  }

  /**
   * Static path for callers that already hold an HttpClientFactory. The result goes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static SiteDetailsApi providesSiteDetailsApi(DowndetectorModule instance,
      HttpClientFactory httpClientFactory) {
    // A null SiteDetailsApi from the module is raised as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesSiteDetailsApi(httpClientFactory));
  }
}
