/*
 * Provides an InputTextConfirmationPromptManager with no dependencies by calling
 * AppModule.providesInputTextConfirmationPromptManager; the static helper turns a null result into
 * NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.userprompt.InputTextConfirmationPromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesInputTextConfirmationPromptManagerFactory implements Factory {
    private final AppModule module;

    public AppModule_ProvidesInputTextConfirmationPromptManagerFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvidesInputTextConfirmationPromptManagerFactory create(AppModule module) {
        return new AppModule_ProvidesInputTextConfirmationPromptManagerFactory(module);
    }

    public static InputTextConfirmationPromptManager providesInputTextConfirmationPromptManager(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesInputTextConfirmationPromptManager());
    }

    @Override
    public InputTextConfirmationPromptManager get() {
        // Delegates to the static helper with the stored module, so both entry points share one
        // null check and the module is called again on every get().
        return providesInputTextConfirmationPromptManager(module);
    }
}
