/*
 * Supplies a DateTimeFormatter that the module builds from a LocaleDateFormatter, which is pulled
 * from its provider on each get call. The presenter factory in this package takes a
 * Provider<DateTimeFormatter> as one of its inputs, so this factory can feed it.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.webview.formatter.DateTimeFormatter;
import com.dranenor.commoncardsframework.webview.formatter.LocaleDateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebviewCardFragmentModule_ProvidesDateTimeFormatterFactory implements Factory<DateTimeFormatter> {
    private final Provider<LocaleDateFormatter> localeDateFormatterProvider;

    private final WebviewCardFragmentModule module;

    public WebviewCardFragmentModule_ProvidesDateTimeFormatterFactory(WebviewCardFragmentModule module,
                                                                      Provider<LocaleDateFormatter> localeDateFormatterProvider) {
        this.module = module;
        this.localeDateFormatterProvider = localeDateFormatterProvider;
    }

    @Override
    public DateTimeFormatter get() {
        // Nothing is cached here: two get calls mean two pulls from localeDateFormatterProvider
        // and two module calls.
        return providesDateTimeFormatter(module, localeDateFormatterProvider.get());
    }

    public static WebviewCardFragmentModule_ProvidesDateTimeFormatterFactory create(WebviewCardFragmentModule module,
                                                                                    Provider<LocaleDateFormatter> localeDateFormatterProvider) {
        return new WebviewCardFragmentModule_ProvidesDateTimeFormatterFactory(module, localeDateFormatterProvider);
    }

    /**
     * A null from the module becomes a NullPointerException carrying the message below, so a
     * consumer never receives a null formatter.
     */
    public static DateTimeFormatter providesDateTimeFormatter(WebviewCardFragmentModule instance, LocaleDateFormatter localeDateFormatter) {
        return Preconditions.checkNotNull(instance.providesDateTimeFormatter(localeDateFormatter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
