package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.fcm.TopicClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies TopicClient from AppModule. Needs nothing beyond the module, and asks it anew on each
 * get().
 */
public final class FcmServiceFactory implements Factory<TopicClient> {
    private final AppModule module;

    private FcmServiceFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static FcmServiceFactory create(AppModule appModule) {
        return new FcmServiceFactory(appModule);
    }

    public static TopicClient provideFcm(AppModule appModule) {
        return (TopicClient) Preconditions.checkNotNullFromProvides(appModule.provideTopicClient());
    }

    @Override
    public TopicClient get() {
        return provideFcm(this.module);
    }
}
