package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.webview.WebViewSource;
import com.dranenor.commoncardsframework.webview.WebViewState;

/**
 * Produces WebViewState from a WebViewSource. WebViewQueryFactory consumes the same WebViewSource
 * type.
 */
@SuppressWarnings("unused")
public final class WebViewStateFactory implements dagger.internal.Factory<WebViewState> {
    private final WebViewModule module;

    private final dagger.internal.Provider<WebViewSource> webViewSourceProvider;

    private WebViewStateFactory(WebViewModule module, dagger.internal.Provider<WebViewSource> webViewSourceProvider) {
        this.module = module;
        this.webViewSourceProvider = webViewSourceProvider;
    }

    @Override
    public WebViewState get() {
        return provideWebViewState(module, webViewSourceProvider.get());
    }

    public static WebViewStateFactory create(WebViewModule module, dagger.internal.Provider<WebViewSource> webViewSourceProvider) {
        return new WebViewStateFactory(module, webViewSourceProvider);
    }

    /**
     * A null from provideWebViewState raises NullPointerException.
     */
    public static WebViewState provideWebViewState(WebViewModule instance, WebViewSource webViewSource) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideWebViewState(webViewSource));
    }
}
