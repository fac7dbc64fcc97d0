/*
 * Dagger factory that yields a ChartsController. get() takes a ResultsManager from its provider
 * and passes it, with the module, to provideResultsChartManager. That method builds a new
 * ResultsChartManagerImpl on every call, so any sharing comes only from a scope wrapped around
 * this factory.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.list;

import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;
import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ResultsModule_ProvideChartsControllerFactory implements Factory<ChartsController> {
    private final ResultsModule module;

    private final Provider<ResultsManager> repositoryProvider;

    private ResultsModule_ProvideChartsControllerFactory(ResultsModule module,
            Provider<ResultsManager> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ChartsController get() {
        // The provider is read on every get(), so whether the manager is shared depends on that
        // provider's own binding.
        return proxyProvideChartsController(module, repositoryProvider.get());
    }

    public static ResultsModule_ProvideChartsControllerFactory create(ResultsModule module,
            Provider<ResultsManager> repositoryProvider) {
        return new ResultsModule_ProvideChartsControllerFactory(module, repositoryProvider);
    }

    public static ChartsController proxyProvideChartsController(ResultsModule instance,
            ResultsManager repository) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so null never enters the graph.
        return Preconditions.checkNotNullFromProvides(instance.provideResultsChartManager(repository));
    }
}
