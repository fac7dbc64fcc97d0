/*
 * Supplies a WebviewPresenter from a WebviewInteractor and a DateTimeFormatter; each is pulled
 * from its provider on every get call and passed to the module. Those two inputs are the outputs
 * of the interactor and date-time-formatter factories in this package. When this factory is wired
 * to them, one presenter request first resolves a manager, a locale formatter and a date
 * formatter. The module's result is checked for null before it is returned.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.webview.WebviewInteractor;
import com.dranenor.commoncardsframework.webview.WebviewPresenter;
import com.dranenor.commoncardsframework.webview.formatter.DateTimeFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebviewCardFragmentModule_ProvidesWebviewPresenterFactory implements Factory<WebviewPresenter> {
    private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

    private final Provider<WebviewInteractor> interactorProvider;

    private final WebviewCardFragmentModule module;

    public WebviewCardFragmentModule_ProvidesWebviewPresenterFactory(WebviewCardFragmentModule module,
                                                                     Provider<WebviewInteractor> interactorProvider,
                                                                     Provider<DateTimeFormatter> dateTimeFormatterProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    }

    @Override
    public WebviewPresenter get() {
        // Java evaluates arguments left to right, so the interactor is resolved before the
        // formatter. If either provider throws, the module method is never called.
        return providesWebviewPresenter(module, interactorProvider.get(), dateTimeFormatterProvider.get());
    }

    public static WebviewCardFragmentModule_ProvidesWebviewPresenterFactory create(WebviewCardFragmentModule module,
                                                                                   Provider<WebviewInteractor> interactorProvider,
                                                                                   Provider<DateTimeFormatter> dateTimeFormatterProvider) {
        return new WebviewCardFragmentModule_ProvidesWebviewPresenterFactory(module, interactorProvider, dateTimeFormatterProvider);
    }

    /**
     * Static path for callers with already-resolved inputs; a null presenter from the module
     * becomes a NullPointerException with the message below.
     */
    public static WebviewPresenter providesWebviewPresenter(WebviewCardFragmentModule instance,
                                                            WebviewInteractor interactor,
                                                            DateTimeFormatter dateTimeFormatter) {
        return Preconditions.checkNotNull(instance.providesWebviewPresenter(interactor, dateTimeFormatter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
