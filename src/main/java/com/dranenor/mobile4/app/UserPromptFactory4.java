/*
 * Supplies UserPromptFeed by passing the CompositePromptFeed from ting to
 * AppModule.providePromptFeed. Both the provider and the module are called on each get().
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.userprompt.CompositePromptFeed;
import com.dranenor.speedtest.app.userprompt.UserPromptFeed;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Exposes the CompositePromptFeed from ting as the wider UserPromptFeed type, through
 * providePromptFeed.
 */
public final class UserPromptFactory4 implements Factory<UserPromptFeed> {
    private final AppModule module;

    private final Provider ting;

    private UserPromptFactory4(AppModule module, Provider ting) {
        this.module = module;
        this.ting = ting;
    }

    @Override
    public UserPromptFeed get() {
        // ting must yield a CompositePromptFeed, not just any UserPromptFeed, or this cast throws
        // ClassCastException.
        return provideUserPrompt(module, (CompositePromptFeed) ting.get());
    }

    public static UserPromptFactory4 create(AppModule module, Provider ting) {
        return new UserPromptFactory4(module, ting);
    }

    /**
     * The module decides which UserPromptFeed is returned. A null result throws
     * NullPointerException.
     */
    public static UserPromptFeed provideUserPrompt(AppModule module, CompositePromptFeed compositePromptFeed) {
        return Preconditions.checkNotNullFromProvides(module.providePromptFeed(compositePromptFeed));
    }
}
