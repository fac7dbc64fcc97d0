/*
 * Supplies a ShareResultsIntentFactory by combining an Android Context, an IntentFactory, a date
 * format factory and the user preferences. get() resolves the four providers in parameter order
 * and hands the values to AppModule.providesShareResultsIntentFactory. Nothing is stored, so each
 * call builds through the module method again. The static method serves callers that already hold
 * the four values, and both routes turn a null module result into a NullPointerException.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.app.data.accounts.results.share.ShareResultsIntentFactory;
import com.dranenor.mobile4.screens.IntentFactory;
import com.dranenor.utils.O2DateFormatFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesShareResultsIntentFactoryFactory implements Factory<ShareResultsIntentFactory> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<IntentFactory> intentFactoryProvider;

    /**
     * Yields an O2DateFormatFactory, which reaches the module method as its dateFormatFactory
     * argument.
     */
    private final Provider<O2DateFormatFactory> dateFormatFactoryProvider;

    private final Provider<UserPrefs> userPrefsProvider;

    public AppModule_ProvidesShareResultsIntentFactoryFactory(AppModule module, Provider<Context> contextProvider, Provider<IntentFactory> intentFactoryProvider, Provider<O2DateFormatFactory> dateFormatFactoryProvider, Provider<UserPrefs> userPrefsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.intentFactoryProvider = intentFactoryProvider;
        this.dateFormatFactoryProvider = dateFormatFactoryProvider;
        this.userPrefsProvider = userPrefsProvider;
    }

    public static AppModule_ProvidesShareResultsIntentFactoryFactory create(AppModule module, Provider<Context> contextProvider, Provider<IntentFactory> intentFactoryProvider, Provider<O2DateFormatFactory> dateFormatFactoryProvider, Provider<UserPrefs> userPrefsProvider) {
        return new AppModule_ProvidesShareResultsIntentFactoryFactory(module, contextProvider, intentFactoryProvider, dateFormatFactoryProvider, userPrefsProvider);
    }

    public static ShareResultsIntentFactory providesShareResultsIntentFactory(AppModule instance, Context context, IntentFactory intentFactory, O2DateFormatFactory dateFormatFactory, UserPrefs userPrefs) {
        return Preconditions.checkNotNullFromProvides(instance.providesShareResultsIntentFactory(context, intentFactory, dateFormatFactory, userPrefs));
    }

    @Override
    public ShareResultsIntentFactory get() {
        // The context is fetched first and the user preferences last. If any provider throws, the
        // later ones are skipped and no intent factory is built.
        return providesShareResultsIntentFactory(module, contextProvider.get(), intentFactoryProvider.get(), dateFormatFactoryProvider.get(), userPrefsProvider.get());
    }
}
