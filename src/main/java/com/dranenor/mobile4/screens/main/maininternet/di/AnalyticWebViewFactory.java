package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.webview.WebViewQuery;
import com.dranenor.mobile4.app.data.DispatcherProvider;
import com.dranenor.mobile4.screens.main.maininternet.cards.CardVisibilityListener;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.AnalyticWebView;

/**
 * Creates AnalyticWebView from a WebViewQuery, a CardVisibilityListener and a DispatcherProvider.
 * All three are resolved on each get(), in that order, because arguments evaluate left to right.
 */
@SuppressWarnings("unused")
public final class AnalyticWebViewFactory implements dagger.internal.Factory<AnalyticWebView> {
    private final WebViewModule module;

    private final dagger.internal.Provider<WebViewQuery> webViewProvider;

    private final dagger.internal.Provider<CardVisibilityListener> cardProvider;

    private final dagger.internal.Provider<DispatcherProvider> appDataProvider;

    private AnalyticWebViewFactory(WebViewModule module, dagger.internal.Provider<WebViewQuery> webViewProvider, dagger.internal.Provider<CardVisibilityListener> cardProvider, dagger.internal.Provider<DispatcherProvider> appDataProvider) {
        this.module = module;
        this.webViewProvider = webViewProvider;
        this.cardProvider = cardProvider;
        this.appDataProvider = appDataProvider;
    }

    @Override
    public AnalyticWebView get() {
        // If WebViewQuery is supplied by WebViewQueryFactory, this first call also resolves a
        // WebViewSource, the CardsManager and a WebViewConfig.
        return provideAnalyticWebView(module, webViewProvider.get(), cardProvider.get(), appDataProvider.get());
    }

    public static AnalyticWebViewFactory create(WebViewModule module, dagger.internal.Provider<WebViewQuery> webViewProvider, dagger.internal.Provider<CardVisibilityListener> cardProvider, dagger.internal.Provider<DispatcherProvider> appDataProvider) {
        return new AnalyticWebViewFactory(module, webViewProvider, cardProvider, appDataProvider);
    }

    /**
     * A null AnalyticWebView from the module throws NullPointerException.
     */
    public static AnalyticWebView provideAnalyticWebView(WebViewModule instance, WebViewQuery webViewQuery,
                                                         CardVisibilityListener visibilityListener,
                                                         DispatcherProvider dispatcherProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAnalyticWebView(webViewQuery, visibilityListener, dispatcherProvider));
    }
}
