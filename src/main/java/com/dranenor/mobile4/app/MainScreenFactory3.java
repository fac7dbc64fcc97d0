/*
 * Wires DeepLinkChecker into the graph: get() resolves the ResultsRepository and SpeedTestHandler
 * providers and passes them, with the stored AppModule, to the static provideMainScreen.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.results.ResultsRepository;
import com.dranenor.mobile4.screens.main.DeepLinkChecker;
import com.dranenor.speedtestengine.SpeedTestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies DeepLinkChecker from AppModule, combining the results repository with the speed test
 * handler.
 */
public final class MainScreenFactory3 implements Factory<DeepLinkChecker> {
    private final Provider<SpeedTestHandler> speedTestProvider;
    private final Provider<ResultsRepository> resultsProvider;

    private final AppModule module;

    /**
     * The parameter order is module, results, speed test, and get() mirrors it when calling
     * provideMainScreen.
     */
    private MainScreenFactory3(AppModule module, Provider<ResultsRepository> resultsProvider, Provider<SpeedTestHandler> speedTestProvider) {
        this.module = module;
        this.resultsProvider = resultsProvider;
        this.speedTestProvider = speedTestProvider;
    }

    public static MainScreenFactory3 create(AppModule module, Provider<ResultsRepository> resultsProvider, Provider<SpeedTestHandler> speedTestProvider) {
        return new MainScreenFactory3(module, resultsProvider, speedTestProvider);
    }

    public static DeepLinkChecker provideMainScreen(AppModule module, ResultsRepository resultsRepository, SpeedTestHandler speedTestHandler) {
        // The module method called is provideResultFilter; Dagger's checkNotNullFromProvides
        // throws NullPointerException if it returns null.
        return Preconditions.checkNotNullFromProvides(module.provideResultFilter(resultsRepository, speedTestHandler));
    }

    @Override
    public DeepLinkChecker get() {
        // Both providers are resolved on every call, so each get() invokes the module again.
        return provideMainScreen(this.module, this.resultsProvider.get(), this.speedTestProvider.get());
    }
}
