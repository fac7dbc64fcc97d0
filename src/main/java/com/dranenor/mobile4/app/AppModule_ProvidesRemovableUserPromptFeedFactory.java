/*
 * Supplies a RemovableUserPromptFeed through AppModule.providesRemovableUserPromptFeed. That
 * method takes no dependencies, so the factory stores only the module.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesRemovableUserPromptFeedFactory implements Factory<RemovableUserPromptFeed> {
    private final AppModule module;

    public AppModule_ProvidesRemovableUserPromptFeedFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public RemovableUserPromptFeed get() {
        // Each call reaches the module again.
        return providesRemovableUserPromptFeed(module);
    }

    public static AppModule_ProvidesRemovableUserPromptFeedFactory create(AppModule module) {
        return new AppModule_ProvidesRemovableUserPromptFeedFactory(module);
    }

    public static RemovableUserPromptFeed providesRemovableUserPromptFeed(AppModule instance) {
        // A null feed from the module raises a NullPointerException here instead of reaching
        // callers.
        return Preconditions.checkNotNullFromProvides(instance.providesRemovableUserPromptFeed());
    }
}
