/*
 * Supplies a UserConfirmationPromptManager through
 * AppModule.providesRatingsUserConfirmationPromptManager, which takes no dependencies. The factory
 * holds only the module.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesRatingsUserConfirmationPromptManagerFactory implements Factory<UserConfirmationPromptManager> {
    private final AppModule module;

    public AppModule_ProvidesRatingsUserConfirmationPromptManagerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public UserConfirmationPromptManager get() {
        // Calls the module anew each time; no instance is kept.
        return providesRatingsUserConfirmationPromptManager(module);
    }

    public static AppModule_ProvidesRatingsUserConfirmationPromptManagerFactory create(AppModule module) {
        return new AppModule_ProvidesRatingsUserConfirmationPromptManagerFactory(module);
    }

    public static UserConfirmationPromptManager providesRatingsUserConfirmationPromptManager(AppModule instance) {
        // A null return from the module raises a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesRatingsUserConfirmationPromptManager());
    }
}
