package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.NetworkRegistrationConverter;
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsDbShim;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the ResultsDbShim from a NetworkRegistrationConverter, fetched through the data
 * provider on each get().
 */
public final class SideMenuResultsFactory implements Factory {
    private final AppModule module;
    private final Provider dataProvider;

    private SideMenuResultsFactory(AppModule module, Provider data) {
        this.module = module;
        this.dataProvider = data;
    }

    @Override
    public ResultsDbShim get() {
        // A provider that returns a different type fails here with a ClassCastException, not at
        // construction.
        return provideResults(
                this.module,
                (NetworkRegistrationConverter)this.dataProvider.get()
        );
    }

    public static SideMenuResultsFactory create(AppModule module, Provider data) {
        return new SideMenuResultsFactory(module, data);
    }

    public static ResultsDbShim provideResults(AppModule module, NetworkRegistrationConverter data) {
        return Preconditions.checkNotNullFromProvides(module.provideResultsDbShim(data));
    }
}
