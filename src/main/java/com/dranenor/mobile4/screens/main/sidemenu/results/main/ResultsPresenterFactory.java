/*
 * Provides MainResultsPresenter by passing the MainResultsInteractor from its single provider to
 * ResultsModule.provideResultsPresenter on each get; that interactor is the type
 * ResultsModelFactory produces.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for the MainResultsPresenter from ResultsModule.provideResultsPresenter.
 */
public final class ResultsPresenterFactory implements Factory<MainResultsPresenter> {
    private final ResultsModule module;
    private final Provider<MainResultsInteractor> modelProvider;

    private ResultsPresenterFactory(ResultsModule module, Provider<MainResultsInteractor> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static ResultsPresenterFactory create(ResultsModule module, Provider<MainResultsInteractor> modelProvider) {
        return new ResultsPresenterFactory(module, modelProvider);
    }

    public static MainResultsPresenter proxyProvideResultsPresenter(ResultsModule instance, MainResultsInteractor model) {
        // Throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideResultsPresenter(model));
    }

    @Override
    public MainResultsPresenter get() {
        // Reads the interactor provider on every call, so each presenter wraps whatever that
        // provider returns at that moment.
        return proxyProvideResultsPresenter(module, modelProvider.get());
    }
}
