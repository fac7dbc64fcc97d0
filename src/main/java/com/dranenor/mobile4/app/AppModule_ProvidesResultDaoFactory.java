/*
 * Supplies the ResultDao via AppModule.providesResultDao, given a Context fetched from its
 * Provider on each get(). The ResultDao is the type the report queue processor factory consumes.
 * Null results are rejected.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtestengine.videostore.ResultDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesResultDaoFactory implements Factory<ResultDao> {
    private final Provider<Context> contextProvider;
    private final AppModule module;

    public AppModule_ProvidesResultDaoFactory(AppModule appModule, Provider<Context> contextProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvidesResultDaoFactory create(AppModule appModule, Provider<Context> contextProvider) {
        return new AppModule_ProvidesResultDaoFactory(appModule, contextProvider);
    }

    public static ResultDao providesResultDao(AppModule appModule, Context context) {
        // Any null from the module surfaces here as a NullPointerException.
        return Preconditions.checkNotNullFromProvides(appModule.providesResultDao(context));
    }

    @Override
    public ResultDao get() {
        // No DAO is held by this factory, so each call asks the module again.
        return providesResultDao(this.module, this.contextProvider.get());
    }
}
