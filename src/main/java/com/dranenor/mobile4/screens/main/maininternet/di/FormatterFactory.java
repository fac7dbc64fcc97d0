package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.webview.formatter.Formatter;
import com.dranenor.commoncardsframework.webview.formatter.FormatterSource;

/**
 * Turns a FormatterSource into a Formatter via WebViewModule.provideFormatter. The source is
 * fetched from its provider on every get().
 */
@SuppressWarnings("unused")
public final class FormatterFactory implements dagger.internal.Factory<Formatter> {
    private final WebViewModule module;

    private final dagger.internal.Provider<FormatterSource> formatterSourceProvider;

    private FormatterFactory(WebViewModule module, dagger.internal.Provider<FormatterSource> formatterSourceProvider) {
        this.module = module;
        this.formatterSourceProvider = formatterSourceProvider;
    }

    @Override
    public Formatter get() {
        return provideFormatter(module, formatterSourceProvider.get());
    }

    public static FormatterFactory create(WebViewModule module, dagger.internal.Provider<FormatterSource> formatterSourceProvider) {
        return new FormatterFactory(module, formatterSourceProvider);
    }

    /**
     * A null from the module ends in a NullPointerException rather than an injected null.
     */
    public static Formatter provideFormatter(WebViewModule instance, FormatterSource formatterSource) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFormatter(formatterSource));
    }
}
