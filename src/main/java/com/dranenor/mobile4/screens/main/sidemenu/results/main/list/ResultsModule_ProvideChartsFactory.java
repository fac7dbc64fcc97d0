/*
 * Dagger factory for the ChartsRepository binding. Each get() delegates to the module's
 * provideChartViewItemFactory, which returns a new ChartViewItemFactoryImpl every call.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.list;

import com.dranenor.mobile4.screens.main.sidemenu.results.charts.ChartsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultsModule_ProvideChartsFactory implements Factory<ChartsRepository> {
    private final ResultsModule module;

    private ResultsModule_ProvideChartsFactory(ResultsModule module) {
        this.module = module;
    }

    @Override
    public ChartsRepository get() {
        return proxyProvideCharts(module);
    }

    public static ResultsModule_ProvideChartsFactory create(ResultsModule module) {
        return new ResultsModule_ProvideChartsFactory(module);
    }

    public static ChartsRepository proxyProvideCharts(ResultsModule instance) {
        // A null from the module method fails here with NullPointerException instead of reaching
        // the presenter.
        return Preconditions.checkNotNullFromProvides(instance.provideChartViewItemFactory());
    }
}
