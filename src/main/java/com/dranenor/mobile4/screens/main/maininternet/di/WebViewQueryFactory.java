package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.mainview.CardsManager;
import com.dranenor.commoncardsframework.webview.WebViewConfig;
import com.dranenor.commoncardsframework.webview.WebViewQuery;
import com.dranenor.commoncardsframework.webview.WebViewSource;

/**
 * Builds WebViewQuery from a WebViewSource, the CardsManager and a WebViewConfig. The field
 * webViewLoadProvider holds the WebViewSource provider and feeds the module's webViewLoad
 * parameter.
 */
@SuppressWarnings("unused")
public final class WebViewQueryFactory implements dagger.internal.Factory<WebViewQuery> {
    private final WebViewModule module;

    private final dagger.internal.Provider<WebViewSource> webViewLoadProvider;

    private final dagger.internal.Provider<CardsManager> mainViewProvider;

    private final dagger.internal.Provider<WebViewConfig> webViewConfigProvider;

    private WebViewQueryFactory(WebViewModule module, dagger.internal.Provider<WebViewSource> webViewLoadProvider, dagger.internal.Provider<CardsManager> mainViewProvider, dagger.internal.Provider<WebViewConfig> webViewConfigProvider) {
        this.module = module;
        this.webViewLoadProvider = webViewLoadProvider;
        this.mainViewProvider = mainViewProvider;
        this.webViewConfigProvider = webViewConfigProvider;
    }

    @Override
    public WebViewQuery get() {
        // Order is source, CardsManager, config, and it must match provideWebViewQuery.
        return provideWebViewQuery(module, webViewLoadProvider.get(), mainViewProvider.get(), webViewConfigProvider.get());
    }

    public static WebViewQueryFactory create(WebViewModule module, dagger.internal.Provider<WebViewSource> webViewLoadProvider, dagger.internal.Provider<CardsManager> mainViewProvider, dagger.internal.Provider<WebViewConfig> webViewConfigProvider) {
        return new WebViewQueryFactory(module, webViewLoadProvider, mainViewProvider, webViewConfigProvider);
    }

    /**
     * A null WebViewQuery from the module throws NullPointerException.
     */
    public static WebViewQuery provideWebViewQuery(WebViewModule instance, WebViewSource webViewLoad, CardsManager mainView, WebViewConfig webViewConfig) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideWebViewQuery(webViewLoad, mainView, webViewConfig));
    }
}
