/*
 * Supplies a WebviewManager that CardsModule assembles from a WebPreviewCache, a WebPreviewApi and
 * a WebviewCardAnalytic. The factory stores the module and three providers. get() resolves each
 * provider and passes the results to the static provides method, which also serves callers that
 * already hold instances. Together with the preview API, cache and analytic factories, it
 * completes the webview part of the cards graph.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.webview.WebPreviewApi;
import com.dranenor.commoncardsframework.webview.WebPreviewCache;
import com.dranenor.commoncardsframework.webview.WebviewCardAnalytic;
import com.dranenor.commoncardsframework.webview.WebviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CardsModule_ProvidesWebviewManagerFactory implements Factory<WebviewManager> {
  private final CardsModule module;

  private final Provider<WebPreviewCache> webPreviewCacheProvider;

  private final Provider<WebPreviewApi> webPreviewApiProvider;

  private final Provider<WebviewCardAnalytic> webviewCardAnalyticProvider;

  public CardsModule_ProvidesWebviewManagerFactory(
      CardsModule module,
      Provider<WebPreviewCache> webPreviewCacheProvider,
      Provider<WebPreviewApi> webPreviewApiProvider,
      Provider<WebviewCardAnalytic> webviewCardAnalyticProvider) {
    this.module = module;
    this.webPreviewCacheProvider = webPreviewCacheProvider;
    this.webPreviewApiProvider = webPreviewApiProvider;
    this.webviewCardAnalyticProvider = webviewCardAnalyticProvider;
  }

  @Override
  public WebviewManager get() {
    // Providers are asked in the order cache, API, analytic on every call, and nothing is kept
    // between calls.
    return providesWebviewManager(module, webPreviewCacheProvider.get(), webPreviewApiProvider.get(), webviewCardAnalyticProvider.get());
  }

  public static CardsModule_ProvidesWebviewManagerFactory create(
      CardsModule module,
      Provider<WebPreviewCache> webPreviewCacheProvider,
      Provider<WebPreviewApi> webPreviewApiProvider,
      Provider<WebviewCardAnalytic> webviewCardAnalyticProvider) {
    return new CardsModule_ProvidesWebviewManagerFactory(module, webPreviewCacheProvider, webPreviewApiProvider, webviewCardAnalyticProvider);
  }

  public static WebviewManager providesWebviewManager(CardsModule instance,
      WebPreviewCache webPreviewCache, WebPreviewApi webPreviewApi,
      WebviewCardAnalytic webviewCardAnalytic) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesWebviewManager(webPreviewCache, webPreviewApi, webviewCardAnalytic));
  }
}
