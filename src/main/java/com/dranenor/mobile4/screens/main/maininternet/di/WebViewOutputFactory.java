/*
 * Dagger factory for WebviewPresenter. Its get() resolves a WebviewInteractor and then a
 * DateTimeFormatter and hands both to WebviewCardFragmentModule.providesWebviewPresenter.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;
import com.dranenor.commoncardsframework.webview.WebviewInteractor;
import com.dranenor.commoncardsframework.webview.WebviewPresenter;
import com.dranenor.commoncardsframework.webview.formatter.DateTimeFormatter;


/**
 * Combines WebviewInteractor and DateTimeFormatter into WebviewPresenter. Its inputs match the output types of
 * WebViewStateFactory and FormatterFactory.
 */
@SuppressWarnings("unused")
public final class WebViewOutputFactory implements dagger.internal.Factory<WebviewPresenter> {
    private final WebviewCardFragmentModule module;

    /**
     * Its value reaches the module as webViewState.
     */
    private final dagger.internal.Provider<WebviewInteractor> webViewStateProvider;

    /**
     * When FormatterFactory backs this provider, every get() here also runs FormatterFactory's
     * lookup of a LocaleDateFormatter.
     */
    private final dagger.internal.Provider<DateTimeFormatter> formatterProvider;

    private WebViewOutputFactory(WebviewCardFragmentModule module, dagger.internal.Provider<WebviewInteractor> webViewStateProvider, dagger.internal.Provider<DateTimeFormatter> formatterProvider) {
        this.module = module;
        this.webViewStateProvider = webViewStateProvider;
        this.formatterProvider = formatterProvider;
    }

    @Override
    public WebviewPresenter get() {
        return provideWebViewOutput(module, webViewStateProvider.get(), formatterProvider.get());
    }

    public static WebViewOutputFactory create(WebviewCardFragmentModule module, dagger.internal.Provider<WebviewInteractor> webViewStateProvider, dagger.internal.Provider<DateTimeFormatter> formatterProvider) {
        return new WebViewOutputFactory(module, webViewStateProvider, formatterProvider);
    }

    /**
     * Returns the module's presenter unchanged, or throws NullPointerException on null; nothing is
     * kept between calls.
     */
    public static WebviewPresenter provideWebViewOutput(WebviewCardFragmentModule instance, WebviewInteractor webViewState, DateTimeFormatter formatter) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesWebviewPresenter(webViewState, formatter));
    }
}
