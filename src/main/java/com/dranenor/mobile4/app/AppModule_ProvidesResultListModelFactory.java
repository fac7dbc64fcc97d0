/*
 * Obtains a ResultListModel from AppModule.providesResultListModel, which takes no arguments. The
 * module reference is therefore the factory's only state, and every get() calls the module afresh
 * and rejects a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.sidemenu.results.main.ResultListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesResultListModelFactory implements Factory<ResultListModel> {
    private final AppModule module;

    public AppModule_ProvidesResultListModelFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static AppModule_ProvidesResultListModelFactory create(AppModule appModule) {
        return new AppModule_ProvidesResultListModelFactory(appModule);
    }

    public static ResultListModel providesResultListModel(AppModule appModule) {
        // Only the module is needed here, since the provides method has no parameters.
        return Preconditions.checkNotNullFromProvides(appModule.providesResultListModel());
    }

    @Override
    public ResultListModel get() {
        // Fails with a NullPointerException if the module field is null or the module returns
        // null.
        return providesResultListModel(this.module);
    }
}
