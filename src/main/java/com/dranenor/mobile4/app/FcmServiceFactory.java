/*
 * Supplies FirebaseMessagingAbstraction to the graph from AppModule.provideFirebaseAbstraction,
 * with get() delegating to the static provideFcm.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.fcm.FirebaseMessagingAbstraction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies FirebaseMessagingAbstraction from AppModule. Needs nothing beyond the module, and asks it anew on each
 * get().
 */
public final class FcmServiceFactory implements Factory<FirebaseMessagingAbstraction> {
    /**
     * The module is the factory's only state and is fixed at create.
     */
    private final AppModule module;

    private FcmServiceFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static FcmServiceFactory create(AppModule appModule) {
        return new FcmServiceFactory(appModule);
    }

    public static FirebaseMessagingAbstraction provideFcm(AppModule appModule) {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException, so
        // consumers never see null.
        return Preconditions.checkNotNullFromProvides(appModule.provideFirebaseAbstraction());
    }

    @Override
    public FirebaseMessagingAbstraction get() {
        return provideFcm(this.module);
    }
}
