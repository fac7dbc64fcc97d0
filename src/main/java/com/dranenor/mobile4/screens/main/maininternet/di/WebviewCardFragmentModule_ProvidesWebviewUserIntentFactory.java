/*
 * Supplies a WebviewUserIntent that the module builds from a WebviewManager, a CardsManager and a
 * WebviewCardAnalytic, each pulled from its provider on every get call. The result is checked for
 * null before it is returned. WebviewUserIntent is in turn an input of the analytics factory in
 * this package. That factory produces WebviewCardAnalytics, a different type from the
 * WebviewCardAnalytic consumed here.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.mainview.CardsManager;
import com.dranenor.commoncardsframework.webview.WebviewCardAnalytic;
import com.dranenor.commoncardsframework.webview.WebviewManager;
import com.dranenor.commoncardsframework.webview.WebviewUserIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebviewCardFragmentModule_ProvidesWebviewUserIntentFactory implements Factory<WebviewUserIntent> {
    private final Provider<CardsManager> cardsManagerProvider;

    private final WebviewCardFragmentModule module;

    private final Provider<WebviewCardAnalytic> webviewCardAnalyticProvider;

    /**
     * Holds the WebviewManager source. The interactor factory in this package takes the same type,
     * so both factories can be backed by one provider if the component passes the same one to
     * each.
     */
    private final Provider<WebviewManager> webViewManagerProvider;

    public WebviewCardFragmentModule_ProvidesWebviewUserIntentFactory(WebviewCardFragmentModule module,
                                                                      Provider<WebviewManager> webViewManagerProvider,
                                                                      Provider<CardsManager> cardsManagerProvider,
                                                                      Provider<WebviewCardAnalytic> webviewCardAnalyticProvider) {
        this.module = module;
        this.webViewManagerProvider = webViewManagerProvider;
        this.cardsManagerProvider = cardsManagerProvider;
        this.webviewCardAnalyticProvider = webviewCardAnalyticProvider;
    }

    @Override
    public WebviewUserIntent get() {
        // All three providers are resolved again on every call, in the order manager, cards
        // manager, analytic, which matches the module method's parameters.
        return providesWebviewUserIntent(module, webViewManagerProvider.get(), cardsManagerProvider.get(), webviewCardAnalyticProvider.get());
    }

    public static WebviewCardFragmentModule_ProvidesWebviewUserIntentFactory create(WebviewCardFragmentModule module,
                                                                                    Provider<WebviewManager> webViewManagerProvider,
                                                                                    Provider<CardsManager> cardsManagerProvider,
                                                                                    Provider<WebviewCardAnalytic> webviewCardAnalyticProvider) {
        return new WebviewCardFragmentModule_ProvidesWebviewUserIntentFactory(module, webViewManagerProvider, cardsManagerProvider, webviewCardAnalyticProvider);
    }

    /**
     * Static helper for callers that already hold the three objects; a null from the module is
     * raised as a NullPointerException with the message below.
     */
    public static WebviewUserIntent providesWebviewUserIntent(WebviewCardFragmentModule instance,
                                                              WebviewManager webViewManager,
                                                              CardsManager cardsManager,
                                                              WebviewCardAnalytic webviewCardAnalytic) {
        return Preconditions.checkNotNull(instance.providesWebviewUserIntent(webViewManager, cardsManager, webviewCardAnalytic),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
