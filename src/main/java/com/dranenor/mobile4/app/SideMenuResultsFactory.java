/*
 * AppModule.providesResultsRxDbShim turns the RxDBShim into the ResultsRxDbShim. The static
 * provideResults does this for callers that already hold both objects, and get() fetches the
 * RxDBShim from dataProvider first.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.RxDBShim;
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsRxDbShim;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the ResultsRxDbShim from a RxDBShim, fetched through the data
 * provider on each get().
 */
public final class SideMenuResultsFactory implements Factory {
    private final AppModule module;
    /**
     * Must yield a RxDBShim; get() casts its result to that type.
     */
    private final Provider dataProvider;

    private SideMenuResultsFactory(AppModule module, Provider data) {
        this.module = module;
        this.dataProvider = data;
    }

    @Override
    public ResultsRxDbShim get() {
        return provideResults(
                this.module,
                (RxDBShim)this.dataProvider.get()
        );
    }

    public static SideMenuResultsFactory create(AppModule module, Provider data) {
        return new SideMenuResultsFactory(module, data);
    }

    public static ResultsRxDbShim provideResults(AppModule module, RxDBShim data) {
        // NullPointerException is thrown here if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.providesResultsRxDbShim(data));
    }
}
