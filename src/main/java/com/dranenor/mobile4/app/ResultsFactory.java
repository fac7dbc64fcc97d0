/*
 * Supplies the SpeedTestResultPersistenceHandler by handing the AccountResultsRepository to
 * AppModule.provideResults. get() resolves the repository anew each time and goes through the
 * static provideResults.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.results.AccountResultsRepository;
import com.dranenor.speedtestengine.SpeedTestResultPersistenceHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for SpeedTestResultPersistenceHandler, built by AppModule.provideResults from the
 * AccountResultsRepository.
 */
public final class ResultsFactory implements Factory<SpeedTestResultPersistenceHandler> {
    private final AppModule module;
    private final Provider<AccountResultsRepository> accountResultsProvider;

    private ResultsFactory(AppModule module,
                           Provider<AccountResultsRepository> accountResultsProvider) {
        this.module = module;
        this.accountResultsProvider = accountResultsProvider;
    }

    /**
     * The factory holds no handler of its own, so reuse depends on the Provider and the module.
     */
    @Override public SpeedTestResultPersistenceHandler get() {
        return provideResults(module, accountResultsProvider.get());
    }

    public static ResultsFactory create(AppModule module,
                                        Provider<AccountResultsRepository> accountResultsProvider) {
        return new ResultsFactory(module, accountResultsProvider);
    }

    /**
     * checkNotNullFromProvides turns a null module result into a NullPointerException before it
     * reaches the caller.
     */
    public static SpeedTestResultPersistenceHandler provideResults(AppModule instance,
                                                AccountResultsRepository accountResults) {
        return Preconditions.checkNotNullFromProvides(instance.provideResults(accountResults));
    }
}
