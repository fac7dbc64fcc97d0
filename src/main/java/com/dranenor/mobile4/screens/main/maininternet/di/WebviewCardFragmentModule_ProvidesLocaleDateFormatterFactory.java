/*
 * Supplies a LocaleDateFormatter straight from the module and rejects a null result. Unlike its
 * neighbours it holds no Provider fields, only the module reference.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.webview.formatter.LocaleDateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebviewCardFragmentModule_ProvidesLocaleDateFormatterFactory implements Factory<LocaleDateFormatter> {
    private final WebviewCardFragmentModule module;

    public WebviewCardFragmentModule_ProvidesLocaleDateFormatterFactory(WebviewCardFragmentModule module) {
        this.module = module;
    }

    @Override
    public LocaleDateFormatter get() {
        return providesLocaleDateFormatter(module);
    }

    public static WebviewCardFragmentModule_ProvidesLocaleDateFormatterFactory create(WebviewCardFragmentModule module) {
        return new WebviewCardFragmentModule_ProvidesLocaleDateFormatterFactory(module);
    }

    /**
     * Each call goes to the module again; with no inputs, the module alone decides whether callers
     * share one formatter.
     */
    public static LocaleDateFormatter providesLocaleDateFormatter(WebviewCardFragmentModule instance) {
        return Preconditions.checkNotNull(instance.providesLocaleDateFormatter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
