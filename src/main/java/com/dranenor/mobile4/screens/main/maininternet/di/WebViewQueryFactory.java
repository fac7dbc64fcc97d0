/*
 * Dagger factory for WebviewUserIntent. Each get() resolves a WebviewManager, the CardsManager and
 * a WebviewCardAnalytic, in that order, and passes them to
 * WebviewCardFragmentModule.providesWebviewUserIntent. Nothing is cached, so each get() resolves
 * all three again and calls the module afresh. The WebviewUserIntent it returns is the first input
 * that AnalyticWebViewFactory takes.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;
import com.dranenor.commoncardsframework.webview.WebviewCardAnalytic;
import com.dranenor.commoncardsframework.webview.WebviewManager;
import com.dranenor.commoncardsframework.webview.WebviewUserIntent;

import com.dranenor.commoncardsframework.mainview.CardsManager;

/**
 * Builds WebviewUserIntent from a WebviewManager, the CardsManager and a WebviewCardAnalytic. The field
 * webViewLoadProvider holds the WebviewManager provider and feeds the module's webViewLoad
 * parameter.
 */
@SuppressWarnings("unused")
public final class WebViewQueryFactory implements dagger.internal.Factory<WebviewUserIntent> {
    private final WebviewCardFragmentModule module;

    private final dagger.internal.Provider<WebviewManager> webViewLoadProvider;

    private final dagger.internal.Provider<CardsManager> mainViewProvider;

    /**
     * Holds the WebviewCardAnalytic provider, whose value goes to the module as webViewConfig.
     */
    private final dagger.internal.Provider<WebviewCardAnalytic> webViewConfigProvider;

    private WebViewQueryFactory(WebviewCardFragmentModule module, dagger.internal.Provider<WebviewManager> webViewLoadProvider, dagger.internal.Provider<CardsManager> mainViewProvider, dagger.internal.Provider<WebviewCardAnalytic> webViewConfigProvider) {
        this.module = module;
        this.webViewLoadProvider = webViewLoadProvider;
        this.mainViewProvider = mainViewProvider;
        this.webViewConfigProvider = webViewConfigProvider;
    }

    @Override
    public WebviewUserIntent get() {
        // A throwing provider stops the call before the later providers or the module run.
        return provideWebViewQuery(module, webViewLoadProvider.get(), mainViewProvider.get(), webViewConfigProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved until get().
     */
    public static WebViewQueryFactory create(WebviewCardFragmentModule module, dagger.internal.Provider<WebviewManager> webViewLoadProvider, dagger.internal.Provider<CardsManager> mainViewProvider, dagger.internal.Provider<WebviewCardAnalytic> webViewConfigProvider) {
        return new WebViewQueryFactory(module, webViewLoadProvider, mainViewProvider, webViewConfigProvider);
    }

    /**
     * A null WebviewUserIntent from the module throws NullPointerException.
     */
    public static WebviewUserIntent provideWebViewQuery(WebviewCardFragmentModule instance, WebviewManager webViewLoad, CardsManager mainView, WebviewCardAnalytic webViewConfig) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesWebviewUserIntent(webViewLoad, mainView, webViewConfig));
    }
}
