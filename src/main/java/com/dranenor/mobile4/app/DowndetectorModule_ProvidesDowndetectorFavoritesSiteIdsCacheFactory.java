/*
 * Supplies a DowndetectorFavoritesSiteIdsCache from the module's no-argument
 * providesDowndetectorFavoritesSiteIdsCache, so the factory holds only the module. get forwards to
 * the static helper, which rejects a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesSiteIdsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DowndetectorModule_ProvidesDowndetectorFavoritesSiteIdsCacheFactory implements Factory {
    private final DowndetectorModule module;

    public DowndetectorModule_ProvidesDowndetectorFavoritesSiteIdsCacheFactory(
            DowndetectorModule module) {
        this.module = module;
    }

    @Override
    public DowndetectorFavoritesSiteIdsCache get() {
        // No provider is read; each call goes straight to the module, and the module's code
        // decides whether the cache is new or shared.
        return providesDowndetectorFavoritesSiteIdsCache(module);
    }

    public static DowndetectorModule_ProvidesDowndetectorFavoritesSiteIdsCacheFactory create(
            DowndetectorModule module) {
        return new DowndetectorModule_ProvidesDowndetectorFavoritesSiteIdsCacheFactory(module);
    }

    public static DowndetectorFavoritesSiteIdsCache providesDowndetectorFavoritesSiteIdsCache(
            DowndetectorModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesDowndetectorFavoritesSiteIdsCache());
    }
}
