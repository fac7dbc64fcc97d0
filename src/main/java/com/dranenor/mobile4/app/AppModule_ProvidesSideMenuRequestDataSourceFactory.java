/*
 * Supplies a SideMenuRequestDataSource by calling the argument-free
 * AppModule.providesSideMenuRequestDataSource, so only the module is stored. Nothing is cached,
 * and every get() calls the module method again.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesSideMenuRequestDataSourceFactory implements Factory<SideMenuRequestDataSource> {
    private final AppModule module;

    public AppModule_ProvidesSideMenuRequestDataSourceFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvidesSideMenuRequestDataSourceFactory create(AppModule module) {
        return new AppModule_ProvidesSideMenuRequestDataSourceFactory(module);
    }

    public static SideMenuRequestDataSource providesSideMenuRequestDataSource(AppModule instance) {
        // checkNotNullFromProvides turns a null result into a NullPointerException before anything
        // is returned.
        return Preconditions.checkNotNullFromProvides(instance.providesSideMenuRequestDataSource());
    }

    @Override
    public SideMenuRequestDataSource get() {
        return providesSideMenuRequestDataSource(module);
    }
}
