/*
 * Supplies a DeepLinkChecker that AppModule builds from a ResultsManager and a SpeedTestHandler,
 * both resolved from providers at the moment get is called.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;
import com.dranenor.mobile4.screens.main.DeepLinkChecker;
import com.dranenor.speedtestengine.SpeedTestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesDeepLinkCheckerFactory implements Factory {
    private final AppModule module;
    private final Provider resultsManagerProvider;
    private final Provider speedTestHandlerProvider;

    public AppModule_ProvidesDeepLinkCheckerFactory(AppModule module, Provider resultsManagerProvider, Provider speedTestHandlerProvider) {
        this.module = module;
        this.resultsManagerProvider = resultsManagerProvider;
        this.speedTestHandlerProvider = speedTestHandlerProvider;
    }

    public static AppModule_ProvidesDeepLinkCheckerFactory create(AppModule module, Provider resultsManagerProvider, Provider speedTestHandlerProvider) {
        return new AppModule_ProvidesDeepLinkCheckerFactory(module, resultsManagerProvider, speedTestHandlerProvider);
    }

    /**
     * Static entry point used by get; it can also be called directly with ready instances, and
     * like get it rejects a null module result with a NullPointerException.
     */
    public static DeepLinkChecker providesDeepLinkChecker(AppModule module, ResultsManager resultsManager, SpeedTestHandler speedTestHandler) {
        return Preconditions.checkNotNullFromProvides(module.providesDeepLinkChecker(resultsManager, speedTestHandler));
    }

    @Override // javax.inject.Provider
    public DeepLinkChecker get() {
        // The results manager is resolved before the speed test handler because Java evaluates
        // arguments left to right; if the first provider throws, the second is never asked.
        return providesDeepLinkChecker(this.module, (ResultsManager) this.resultsManagerProvider.get(), (SpeedTestHandler) this.speedTestHandlerProvider.get());
    }
}
