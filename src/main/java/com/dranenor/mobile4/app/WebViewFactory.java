/*
 * Supplies a PreviewService by passing a commoncardsframework HttpClientFactory to
 * CardsModule.provideWebPreviewApi. get resolves the client factory on each call, and the static
 * proxy rejects a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.httpClient.HttpClientFactory;
import com.dranenor.commoncardsframework.webview.PreviewService;

public final class WebViewFactory implements dagger.internal.Factory<PreviewService> {
  private final CardsModule module;

  /**
   * This HttpClientFactory is the cards-framework type, not the networkstatus one that
   * NetworkStatusFactory2 takes, so the two bindings are separate.
   */
  private final dagger.internal.Provider<HttpClientFactory> httpClientProvider;

  private WebViewFactory(CardsModule module,
      dagger.internal.Provider<HttpClientFactory> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public PreviewService get() {
    return proxyWebView(module, this.httpClientProvider.get());
  }

  public static WebViewFactory create(CardsModule module,
      dagger.internal.Provider<HttpClientFactory> httpClientProvider) {
    return new WebViewFactory(module, httpClientProvider);
  }

  public static PreviewService proxyWebView(CardsModule instance,
      HttpClientFactory httpClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideWebPreviewApi(httpClient));
  }
}
