/*
 * Produces a ResultDetailMapInteractor by passing a ResultsManager from its provider to the
 * module's provides method. get() holds no cache, so a fresh module call happens unless the caller
 * wraps this factory, as the component does with DoubleCheck.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.map;

import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ResultDetailMapModule_ProvidesResultDetailMapInteractorFactory
        implements Factory<ResultDetailMapInteractor> {
    private final ResultDetailMapModule module;

    private final Provider<ResultsManager> resultsManagerProvider;

    public ResultDetailMapModule_ProvidesResultDetailMapInteractorFactory(
            ResultDetailMapModule module, Provider<ResultsManager> resultsManagerProvider) {
        this.module = module;
        this.resultsManagerProvider = resultsManagerProvider;
    }

    @Override
    public ResultDetailMapInteractor get() {
        // Pulls a ResultsManager from its provider on every call before asking the module.
        return providesResultDetailMapInteractor(module, resultsManagerProvider.get());
    }

    public static ResultDetailMapModule_ProvidesResultDetailMapInteractorFactory create(
            ResultDetailMapModule module, Provider<ResultsManager> resultsManagerProvider) {
        return new ResultDetailMapModule_ProvidesResultDetailMapInteractorFactory(
                module, resultsManagerProvider);
    }

    /**
     * Static, so a component can call the module without a factory instance.
     * checkNotNullFromProvides throws a NullPointerException if the module method returns null.
     */
    public static ResultDetailMapInteractor providesResultDetailMapInteractor(
            ResultDetailMapModule instance, ResultsManager resultsManager) {
        return Preconditions.checkNotNullFromProvides(instance.providesResultDetailMapInteractor(resultsManager));
    }
}
