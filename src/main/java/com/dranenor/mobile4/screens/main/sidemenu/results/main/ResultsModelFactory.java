/*
 * Provides the MainResultsInteractor by passing one ResultsManager and one AccountSignInManager to
 * ResultsModule.provideResultsModel, reading both providers on each get. Its output is the input
 * that ResultsPresenterFactory asks for, so the results presenter is built on top of this
 * interactor.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main;

import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for the MainResultsInteractor that ResultsModule.provideResultsModel builds.
 */
public final class ResultsModelFactory implements Factory<MainResultsInteractor> {
    private final ResultsModule module;
    /**
     * Supplies the ResultsManager, which is passed first.
     */
    private final Provider<ResultsManager> accountProvider;
    /**
     * Supplies the AccountSignInManager, which is passed second.
     */
    private final Provider<AccountSignInManager> signInProvider;

    private ResultsModelFactory(ResultsModule module, Provider<ResultsManager> accountProvider, Provider<AccountSignInManager> signInProvider) {
        this.module = module;
        this.accountProvider = accountProvider;
        this.signInProvider = signInProvider;
    }

    public static ResultsModelFactory create(ResultsModule module, Provider<ResultsManager> accountProvider, Provider<AccountSignInManager> signInProvider) {
        return new ResultsModelFactory(module, accountProvider, signInProvider);
    }

    public static MainResultsInteractor proxyProvideResultsModel(ResultsModule instance, ResultsManager repository, AccountSignInManager signInManager) {
        // A null from provideResultsModel raises a NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideResultsModel(repository, signInManager));
    }

    @Override
    public MainResultsInteractor get() {
        // Every call builds a new MainResultsInteractorImpl through the module.
        return proxyProvideResultsModel(module, accountProvider.get(), signInProvider.get());
    }
}
