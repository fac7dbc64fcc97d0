/*
 * Dagger factory for ResultItemMapper. get() reads a ConnectionTypeIconFactory and an
 * O2DateFormatFactory from its two providers and passes them, in that order, to the module's
 * provideResultsViewFactory, which builds the mapper from a resource date format, the default
 * format and the icon factory.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.list;

import com.dranenor.mobile4.screens.ConnectionTypeIconFactory;
import com.dranenor.utils.O2DateFormatFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ResultsModule_ProvideFormatterFactory implements Factory<ResultItemMapper> {
    private final ResultsModule module;

    /**
     * Despite its name, this supplies the ConnectionTypeIconFactory that provideFormatter receives as
     * iconMapper.
     */
    private final Provider<ConnectionTypeIconFactory> contextProvider;

    /**
     * Supplies the date-format factory from which the module method reads both the history format
     * and the default format.
     */
    private final Provider<O2DateFormatFactory> utilsProvider;

    private ResultsModule_ProvideFormatterFactory(ResultsModule module,
            Provider<ConnectionTypeIconFactory> contextProvider, Provider<O2DateFormatFactory> utilsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.utilsProvider = utilsProvider;
    }

    @Override
    public ResultItemMapper get() {
        // Both providers are read fresh on each call and passed as iconMapper and then utils,
        // matching the module method's parameter order.
        return proxyProvideFormatter(module, contextProvider.get(), utilsProvider.get());
    }

    public static ResultsModule_ProvideFormatterFactory create(ResultsModule module,
            Provider<ConnectionTypeIconFactory> contextProvider, Provider<O2DateFormatFactory> utilsProvider) {
        return new ResultsModule_ProvideFormatterFactory(module, contextProvider, utilsProvider);
    }

    public static ResultItemMapper proxyProvideFormatter(ResultsModule instance,
            ConnectionTypeIconFactory iconMapper, O2DateFormatFactory utils) {
        // checkNotNullFromProvides throws NullPointerException if provideResultsViewFactory
        // returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideResultsViewFactory(iconMapper, utils));
    }
}
