/*
 * Supplies a WebPreviewApi that CardsModule builds from a CardsHttpClientFactory, and the
 * webview-manager factory takes this API as one of its three inputs. The HTTP client factory is
 * resolved from its provider only when get() runs.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.httpClient.CardsHttpClientFactory;
import com.dranenor.commoncardsframework.webview.WebPreviewApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CardsModule_ProvidesWebPreviewApiFactory implements Factory<WebPreviewApi> {
  private final CardsModule module;

  private final Provider<CardsHttpClientFactory> httpClientFactoryProvider;

  public CardsModule_ProvidesWebPreviewApiFactory(
      CardsModule module, Provider<CardsHttpClientFactory> httpClientFactoryProvider) {
    this.module = module;
    this.httpClientFactoryProvider = httpClientFactoryProvider;
  }

  @Override
  public WebPreviewApi get() {
    return providesWebPreviewApi(module, httpClientFactoryProvider.get());
  }

  public static CardsModule_ProvidesWebPreviewApiFactory create(
      CardsModule module, Provider<CardsHttpClientFactory> httpClientFactoryProvider) {
    return new CardsModule_ProvidesWebPreviewApiFactory(module, httpClientFactoryProvider);
  }

  public static WebPreviewApi providesWebPreviewApi(
      CardsModule instance, CardsHttpClientFactory httpClientFactory) {
    // A null API from the module throws NullPointerException rather than reaching the webview
    // manager.
    return Preconditions.checkNotNullFromProvides(instance.providesWebPreviewApi(httpClientFactory));
  }
}
