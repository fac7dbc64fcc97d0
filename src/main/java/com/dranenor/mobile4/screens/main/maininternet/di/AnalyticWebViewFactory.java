package com.dranenor.mobile4.screens.main.maininternet.di;
import com.dranenor.commoncardsframework.webview.WebviewUserIntent;
import com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitor;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.WebviewCardAnalytics;

import com.dranenor.mobile4.app.data.DispatcherProvider;

/**
 * Creates WebviewCardAnalytics from a WebviewUserIntent, a CardsScrollMonitor and a DispatcherProvider.
 * All three are resolved on each get(), in that order, because arguments evaluate left to right.
 */
@SuppressWarnings("unused")
public final class AnalyticWebViewFactory implements dagger.internal.Factory<WebviewCardAnalytics> {
    private final WebviewCardFragmentModule module;

    private final dagger.internal.Provider<WebviewUserIntent> webViewProvider;

    private final dagger.internal.Provider<CardsScrollMonitor> cardProvider;

    private final dagger.internal.Provider<DispatcherProvider> appDataProvider;

    private AnalyticWebViewFactory(WebviewCardFragmentModule module, dagger.internal.Provider<WebviewUserIntent> webViewProvider, dagger.internal.Provider<CardsScrollMonitor> cardProvider, dagger.internal.Provider<DispatcherProvider> appDataProvider) {
        this.module = module;
        this.webViewProvider = webViewProvider;
        this.cardProvider = cardProvider;
        this.appDataProvider = appDataProvider;
    }

    @Override
    public WebviewCardAnalytics get() {
        // If WebviewUserIntent is supplied by WebViewQueryFactory, this first call also resolves a
        // WebviewManager, the CardsManager and a WebviewCardAnalytic.
        return provideAnalyticWebView(module, webViewProvider.get(), cardProvider.get(), appDataProvider.get());
    }

    public static AnalyticWebViewFactory create(WebviewCardFragmentModule module, dagger.internal.Provider<WebviewUserIntent> webViewProvider, dagger.internal.Provider<CardsScrollMonitor> cardProvider, dagger.internal.Provider<DispatcherProvider> appDataProvider) {
        return new AnalyticWebViewFactory(module, webViewProvider, cardProvider, appDataProvider);
    }

    /**
     * A null WebviewCardAnalytics from the module throws NullPointerException.
     */
    public static WebviewCardAnalytics provideAnalyticWebView(WebviewCardFragmentModule instance, WebviewUserIntent webViewQuery,
                                                         CardsScrollMonitor visibilityListener,
                                                         DispatcherProvider dispatcherProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesWebviewCardAnalytics(webViewQuery, visibilityListener, dispatcherProvider));
    }
}
