/*
 * Dagger factory that builds WebviewInteractor by passing one WebviewManager to
 * WebviewCardFragmentModule.providesWebviewInteractor.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;
import com.dranenor.commoncardsframework.webview.WebviewInteractor;
import com.dranenor.commoncardsframework.webview.WebviewManager;


/**
 * Produces WebviewInteractor from a WebviewManager. WebViewQueryFactory consumes the same WebviewManager
 * type.
 */
@SuppressWarnings("unused")
public final class WebViewStateFactory implements dagger.internal.Factory<WebviewInteractor> {
    private final WebviewCardFragmentModule module;

    /**
     * Queried on every get(); no WebviewManager or interactor is kept here.
     */
    private final dagger.internal.Provider<WebviewManager> webViewSourceProvider;

    private WebViewStateFactory(WebviewCardFragmentModule module, dagger.internal.Provider<WebviewManager> webViewSourceProvider) {
        this.module = module;
        this.webViewSourceProvider = webViewSourceProvider;
    }

    @Override
    public WebviewInteractor get() {
        return provideWebViewState(module, webViewSourceProvider.get());
    }

    public static WebViewStateFactory create(WebviewCardFragmentModule module, dagger.internal.Provider<WebviewManager> webViewSourceProvider) {
        return new WebViewStateFactory(module, webViewSourceProvider);
    }

    /**
     * A null result from the module becomes a NullPointerException. The result is what
     * WebViewOutputFactory takes as its first input.
     */
    public static WebviewInteractor provideWebViewState(WebviewCardFragmentModule instance, WebviewManager webViewSource) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesWebviewInteractor(webViewSource));
    }
}
