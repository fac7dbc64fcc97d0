/*
 * Binds LockoutPromptManager by passing a Context to AppModule.providesLockoutPromptManager. get()
 * resolves contextProvider and calls the static provideUserPrompt.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.userprompt.LockoutPromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the LockoutPromptManager through AppModule.provideUserPromptR. The Context is resolved
 * from contextProvider every time get() runs, and nothing is cached here.
 */
public final class UserPromptProviderFactory implements Factory<LockoutPromptManager> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    private UserPromptProviderFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public LockoutPromptManager get() {
        return provideUserPrompt(module, contextProvider.get());
    }

    /**
     * The constructor is private, so this is the way to obtain the factory. It stores the
     * providers without resolving them.
     */
    public static UserPromptProviderFactory create(AppModule module, Provider<Context> contextProvider) {
        return new UserPromptProviderFactory(module, contextProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException when providesLockoutPromptManager
     * returns null, so a null never reaches the graph.
     */
    public static LockoutPromptManager provideUserPrompt(AppModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.providesLockoutPromptManager(context));
    }
}
