package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.webview.formatter.FormatterSource;

/**
 * Needs nothing but WebViewModule. Each get() calls provideFormatterSource again.
 */
@SuppressWarnings("unused")
public final class FormatterSourceFactory implements dagger.internal.Factory<FormatterSource> {
    private final WebViewModule module;

    private FormatterSourceFactory(WebViewModule module) {
        this.module = module;
    }

    @Override
    public FormatterSource get() {
        return provideFormatterSource(module);
    }

    public static FormatterSourceFactory create(WebViewModule module) {
        return new FormatterSourceFactory(module);
    }

    /**
     * A null FormatterSource throws NullPointerException.
     */
    public static FormatterSource provideFormatterSource(WebViewModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFormatterSource());
    }
}
