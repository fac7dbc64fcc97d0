/*
 * Supplies the app-level DowndetectorFavoritesDataSource from DowndetectorConstants through the
 * module's providesDowndetectorFavoritesDataSource. get reads the constants provider and forwards
 * to the static helper, which checks the module's result for null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.extras.DowndetectorConstants;
import com.dranenor.mobile4.screens.main.downdetector.favorites.DowndetectorFavoritesDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesDowndetectorFavoritesDataSourceFactory implements Factory {
    private final DowndetectorModule module;

    private final Provider constantsProvider;

    public DowndetectorModule_ProvidesDowndetectorFavoritesDataSourceFactory(
            DowndetectorModule module, Provider constantsProvider) {
        this.module = module;
        this.constantsProvider = constantsProvider;
    }

    @Override
    public DowndetectorFavoritesDataSource get() {
        // The constants come from the raw provider and are cast to DowndetectorConstants; a
        // provider of another type fails here with ClassCastException.
        return providesDowndetectorFavoritesDataSource(module, (DowndetectorConstants) constantsProvider.get());
    }

    public static DowndetectorModule_ProvidesDowndetectorFavoritesDataSourceFactory create(
            DowndetectorModule module, Provider constantsProvider) {
        return new DowndetectorModule_ProvidesDowndetectorFavoritesDataSourceFactory(module, constantsProvider);
    }

    public static DowndetectorFavoritesDataSource providesDowndetectorFavoritesDataSource(
            DowndetectorModule instance, DowndetectorConstants constants) {
        // No instance is kept here, so every get call asks the module again, and whether the
        // result is new or shared is up to the module.
        return Preconditions.checkNotNullFromProvides(instance.providesDowndetectorFavoritesDataSource(constants));
    }
}
