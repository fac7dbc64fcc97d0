/*
 * Hands out the deep link BehaviorSubject that AppModule.providesDeepLinkBehaviorSubject returns;
 * it has no other inputs, so get only forwards to the module.
 */
package com.dranenor.mobile4.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;

public final class AppModule_ProvidesDeepLinkBehaviorSubjectFactory implements Factory {
    private final AppModule module;

    public AppModule_ProvidesDeepLinkBehaviorSubjectFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvidesDeepLinkBehaviorSubjectFactory create(AppModule module) {
        return new AppModule_ProvidesDeepLinkBehaviorSubjectFactory(module);
    }

    public static BehaviorSubject providesDeepLinkBehaviorSubject(AppModule module) {
        // A null result from the module becomes a NullPointerException here rather than a null
        // subject in the graph.
        return Preconditions.checkNotNullFromProvides(module.providesDeepLinkBehaviorSubject());
    }

    @Override // javax.inject.Provider
    public BehaviorSubject get() {
        return providesDeepLinkBehaviorSubject(this.module);
    }
}
