/*
 * Supplies VideoResultDao by passing the injected Context to AppModule.provideVideoResultDao;
 * get() resolves the context provider and calls the static provideVideoStore.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtestengine.videostore.VideoResultDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VideoStoreFactory2 implements Factory<VideoResultDao> {
    private final Provider<Context> contextProvider;
    private final AppModule module;

    private VideoStoreFactory2(AppModule appModule, Provider<Context> contextProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
    }

    public static VideoStoreFactory2 create(AppModule appModule, Provider<Context> contextProvider) {
        return new VideoStoreFactory2(appModule, contextProvider);
    }

    public static VideoResultDao provideVideoStore(AppModule appModule, Context context) {
        // A null DAO from the module becomes a NullPointerException through
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(appModule.provideVideoResultDao(context));
    }

    @Override
    public VideoResultDao get() {
        // No instance is kept here; each call asks the module for a DAO again.
        return provideVideoStore(this.module, this.contextProvider.get());
    }
}
