/*
 * Dagger factory that asks its provider for a LocaleDateFormatter and passes it to
 * WebviewCardFragmentModule.providesDateTimeFormatter, returning the DateTimeFormatter the module
 * builds.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;
import com.dranenor.commoncardsframework.webview.formatter.DateTimeFormatter;
import com.dranenor.commoncardsframework.webview.formatter.LocaleDateFormatter;


/**
 * Turns a LocaleDateFormatter into a DateTimeFormatter via WebviewCardFragmentModule.provideFormatter. The source is
 * fetched from its provider on every get().
 */
@SuppressWarnings("unused")
public final class FormatterFactory implements dagger.internal.Factory<DateTimeFormatter> {
    private final WebviewCardFragmentModule module;

    /**
     * FormatterSourceFactory yields this LocaleDateFormatter type, so it can serve as this
     * provider.
     */
    private final dagger.internal.Provider<LocaleDateFormatter> formatterSourceProvider;

    private FormatterFactory(WebviewCardFragmentModule module, dagger.internal.Provider<LocaleDateFormatter> formatterSourceProvider) {
        this.module = module;
        this.formatterSourceProvider = formatterSourceProvider;
    }

    @Override
    public DateTimeFormatter get() {
        return provideFormatter(module, formatterSourceProvider.get());
    }

    public static FormatterFactory create(WebviewCardFragmentModule module, dagger.internal.Provider<LocaleDateFormatter> formatterSourceProvider) {
        return new FormatterFactory(module, formatterSourceProvider);
    }

    /**
     * A null result from the module becomes a NullPointerException. WebViewOutputFactory takes a
     * DateTimeFormatter of this type as its second input.
     */
    public static DateTimeFormatter provideFormatter(WebviewCardFragmentModule instance, LocaleDateFormatter formatterSource) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providesDateTimeFormatter(formatterSource));
    }
}
