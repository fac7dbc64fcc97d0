package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.webview.WebViewOutput;
import com.dranenor.commoncardsframework.webview.WebViewState;
import com.dranenor.commoncardsframework.webview.formatter.Formatter;

/**
 * Combines WebViewState and Formatter into WebViewOutput. Its inputs match the output types of
 * WebViewStateFactory and FormatterFactory.
 */
@SuppressWarnings("unused")
public final class WebViewOutputFactory implements dagger.internal.Factory<WebViewOutput> {
    private final WebViewModule module;

    private final dagger.internal.Provider<WebViewState> webViewStateProvider;

    private final dagger.internal.Provider<Formatter> formatterProvider;

    private WebViewOutputFactory(WebViewModule module, dagger.internal.Provider<WebViewState> webViewStateProvider, dagger.internal.Provider<Formatter> formatterProvider) {
        this.module = module;
        this.webViewStateProvider = webViewStateProvider;
        this.formatterProvider = formatterProvider;
    }

    @Override
    public WebViewOutput get() {
        // The state is resolved before the formatter, following Java's left-to-right argument
        // evaluation.
        return provideWebViewOutput(module, webViewStateProvider.get(), formatterProvider.get());
    }

    public static WebViewOutputFactory create(WebViewModule module, dagger.internal.Provider<WebViewState> webViewStateProvider, dagger.internal.Provider<Formatter> formatterProvider) {
        return new WebViewOutputFactory(module, webViewStateProvider, formatterProvider);
    }

    /**
     * Module returning null causes a NullPointerException.
     */
    public static WebViewOutput provideWebViewOutput(WebViewModule instance, WebViewState webViewState, Formatter formatter) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideWebViewOutput(webViewState, formatter));
    }
}
