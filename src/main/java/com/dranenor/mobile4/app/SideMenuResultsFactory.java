package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.NetworkRegistrationConverter;
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsDbShim;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies the ResultsDbShim from a NetworkRegistrationConverter, fetched through the data
 * provider on each get().
 */
public final class SideMenuResultsFactory implements c {
    private final AppModule module;
    private final f dataProvider;

    private SideMenuResultsFactory(AppModule module, f data) {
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

    public static SideMenuResultsFactory create(AppModule module, f data) {
        return new SideMenuResultsFactory(module, data);
    }

    public static ResultsDbShim provideResults(AppModule module, NetworkRegistrationConverter data) {
        return e.e(module.provideResultsDbShim(data));
    }
}
