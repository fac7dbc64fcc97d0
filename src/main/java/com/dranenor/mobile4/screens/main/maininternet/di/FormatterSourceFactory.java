/*
 * Dagger factory with no dependency besides WebviewCardFragmentModule; each get() returns the
 * module's providesLocaleDateFormatter result.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;
import com.dranenor.commoncardsframework.webview.formatter.LocaleDateFormatter;


/**
 * Needs nothing but WebviewCardFragmentModule. Each get() calls provideFormatterSource again.
 */
@SuppressWarnings("unused")
public final class FormatterSourceFactory implements dagger.internal.Factory<LocaleDateFormatter> {
    private final WebviewCardFragmentModule module;

    private FormatterSourceFactory(WebviewCardFragmentModule module) {
        this.module = module;
    }

    @Override
    public LocaleDateFormatter get() {
        return provideFormatterSource(module);
    }

    /**
     * Stores the module only; creating the factory builds no formatter.
     */
    public static FormatterSourceFactory create(WebviewCardFragmentModule module) {
        return new FormatterSourceFactory(module);
    }

    /**
     * A null LocaleDateFormatter throws NullPointerException.
     */
    public static LocaleDateFormatter provideFormatterSource(WebviewCardFragmentModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesLocaleDateFormatter());
    }
}
