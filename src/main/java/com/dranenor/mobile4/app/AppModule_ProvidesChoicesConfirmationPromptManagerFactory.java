/*
 * Wraps the AppModule's ChoicesConfirmationPromptManager binding, which takes no dependencies, in
 * a Factory. get delegates to the static method. The module is asked on every call, and a null
 * result raises NullPointerException instead of reaching the consumer.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.userprompt.ChoicesConfirmationPromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesChoicesConfirmationPromptManagerFactory implements Factory {
    private final AppModule module;

    public AppModule_ProvidesChoicesConfirmationPromptManagerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ChoicesConfirmationPromptManager get() {
        return providesChoicesConfirmationPromptManager(module);
    }

    public static AppModule_ProvidesChoicesConfirmationPromptManagerFactory create(AppModule module) {
        return new AppModule_ProvidesChoicesConfirmationPromptManagerFactory(module);
    }

    /**
     * The prompt feed factory later in this package takes a ChoicesConfirmationPromptManager as
     * one of its inputs; this method can also be called directly with just the module.
     */
    public static ChoicesConfirmationPromptManager providesChoicesConfirmationPromptManager(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesChoicesConfirmationPromptManager());
    }

}
