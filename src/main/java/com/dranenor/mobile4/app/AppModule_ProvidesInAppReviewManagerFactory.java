/*
 * Exposes AppModule.providesInAppReviewManager as a Dagger factory with no dependencies. get()
 * delegates to the static helper, which calls the module each time and rejects null with
 * NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.rating.InAppReviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesInAppReviewManagerFactory implements Factory {
    private final AppModule module;

    public AppModule_ProvidesInAppReviewManagerFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvidesInAppReviewManagerFactory create(AppModule module) {
        return new AppModule_ProvidesInAppReviewManagerFactory(module);
    }

    public static InAppReviewManager providesInAppReviewManager(AppModule instance) {
        // Nothing is cached here, so any reuse of one manager instance depends on the module or on
        // scoping around this factory.
        return Preconditions.checkNotNullFromProvides(instance.providesInAppReviewManager());
    }

    @Override
    public InAppReviewManager get() {
        return providesInAppReviewManager(module);
    }
}
