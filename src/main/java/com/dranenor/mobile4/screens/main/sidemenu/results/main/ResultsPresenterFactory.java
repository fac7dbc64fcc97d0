package com.dranenor.mobile4.screens.main.sidemenu.results.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for the ResultsPresenter from ResultsModule.provideResultsPresenter.
 */
public final class ResultsPresenterFactory implements Factory<ResultsPresenter> {
    private final ResultsModule module;
    private final Provider<ResultsModel> modelProvider;

    private ResultsPresenterFactory(ResultsModule module, Provider<ResultsModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static ResultsPresenterFactory create(ResultsModule module, Provider<ResultsModel> modelProvider) {
        return new ResultsPresenterFactory(module, modelProvider);
    }

    public static ResultsPresenter proxyProvideResultsPresenter(ResultsModule instance, ResultsModel model) {
        return Preconditions.checkNotNullFromProvides(instance.provideResultsPresenter(model));
    }

    @Override
    public ResultsPresenter get() {
        // Each call takes a model from the provider and gets a new MainResultsViewModel from the
        // module.
        return proxyProvideResultsPresenter(module, modelProvider.get());
    }
}
