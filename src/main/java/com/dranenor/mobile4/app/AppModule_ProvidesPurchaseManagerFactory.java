/*
 * Assembles a PurchaseManager from five dependencies: a Context, SharedPreferences, a
 * ConfigurationHandler, a PurchaseManagerLoader and a FeedbackPromptManager. Each get() resolves
 * all five providers in that order and passes them to AppModule.providesPurchaseManager, so every
 * one of them must be available before a manager can be built. Nothing built is stored here; the
 * factory's state is only the module and its providers, fixed at construction.
 */
package com.dranenor.mobile4.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;
import com.dranenor.speedtest.purchase.PurchaseManager;
import com.dranenor.speedtest.purchase.PurchaseManagerLoader;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesPurchaseManagerFactory implements Factory<PurchaseManager> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    private final Provider<ConfigurationHandler> configurationProvider;

    /**
     * Its value becomes the module method's innerPurchaseManagerLoader argument, placed after the
     * configuration handler and before the prompt manager.
     */
    private final Provider<PurchaseManagerLoader> innerPurchaseManagerLoaderProvider;

    private final Provider<FeedbackPromptManager> promptManagerProvider;

    public AppModule_ProvidesPurchaseManagerFactory(
            AppModule module,
            Provider<Context> contextProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<ConfigurationHandler> configurationProvider,
            Provider<PurchaseManagerLoader> innerPurchaseManagerLoaderProvider,
            Provider<FeedbackPromptManager> promptManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.configurationProvider = configurationProvider;
        this.innerPurchaseManagerLoaderProvider = innerPurchaseManagerLoaderProvider;
        this.promptManagerProvider = promptManagerProvider;
    }

    @Override
    public PurchaseManager get() {
        // Arguments are evaluated left to right. If, say, the configuration provider throws, the
        // loader and prompt manager providers are never asked and no manager is built.
        return providesPurchaseManager(module, contextProvider.get(), sharedPreferencesProvider.get(), configurationProvider.get(), innerPurchaseManagerLoaderProvider.get(), promptManagerProvider.get());
    }

    /**
     * Static entry point that only wraps the providers; no dependency is resolved until get() is
     * called.
     */
    public static AppModule_ProvidesPurchaseManagerFactory create(
            AppModule module,
            Provider<Context> contextProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<ConfigurationHandler> configurationProvider,
            Provider<PurchaseManagerLoader> innerPurchaseManagerLoaderProvider,
            Provider<FeedbackPromptManager> promptManagerProvider) {
        return new AppModule_ProvidesPurchaseManagerFactory(module, contextProvider, sharedPreferencesProvider, configurationProvider, innerPurchaseManagerLoaderProvider, promptManagerProvider);
    }

    public static PurchaseManager providesPurchaseManager(
            AppModule module,
            Context context,
            SharedPreferences sharedPreferences,
            ConfigurationHandler configurationHandler,
            PurchaseManagerLoader innerPurchaseManagerLoader,
            FeedbackPromptManager promptManager) {
        // checkNotNullFromProvides raises a NullPointerException when the module returns null,
        // keeping a null PurchaseManager out of the graph.
        return Preconditions.checkNotNullFromProvides(module.providesPurchaseManager(context, sharedPreferences, configurationHandler, innerPurchaseManagerLoader, promptManager));
    }
}
