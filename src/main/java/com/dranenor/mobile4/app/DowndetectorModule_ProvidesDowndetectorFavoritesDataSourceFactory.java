package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.extras.DowndetectorConstants;
import com.dranenor.mobile4.screens.main.downdetector.favorites.DowndetectorFavoritesDataSource;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Builds a DowndetectorFavoritesDataSource from DowndetectorConstants. The module is called on
 * every get(), and nothing is cached here.
 */
public final class DowndetectorModule_ProvidesDowndetectorFavoritesDataSourceFactory implements c {
    private final DowndetectorModule module;

    private final f constantsProvider;

    public DowndetectorModule_ProvidesDowndetectorFavoritesDataSourceFactory(
            DowndetectorModule module, f constantsProvider) {
        this.module = module;
        this.constantsProvider = constantsProvider;
    }

    @Override
    public DowndetectorFavoritesDataSource get() {
        // A provider yielding anything but DowndetectorConstants fails at this cast, not when the
        // factory is constructed.
        return providesDowndetectorFavoritesDataSource(module, (DowndetectorConstants) constantsProvider.get());
    }

    public static DowndetectorModule_ProvidesDowndetectorFavoritesDataSourceFactory create(
            DowndetectorModule module, f constantsProvider) {
        return new DowndetectorModule_ProvidesDowndetectorFavoritesDataSourceFactory(module, constantsProvider);
    }

    /**
     * Lets callers pass the constants directly. The module must be non-null.
     */
    public static DowndetectorFavoritesDataSource providesDowndetectorFavoritesDataSource(
            DowndetectorModule instance, DowndetectorConstants constants) {
        return (DowndetectorFavoritesDataSource) e.e(instance.providesDowndetectorFavoritesDataSource(constants));
    }
}
