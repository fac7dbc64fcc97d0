/*
 * Obtains the KeyguardManager for Dagger through AppModule.providesKeyguardManager, using the
 * Context its provider supplies, once per get call.
 */
package com.dranenor.mobile4.app;

import android.app.KeyguardManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class KeyguardManagerFactory implements Factory<KeyguardManager> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    private KeyguardManagerFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static KeyguardManagerFactory create(AppModule module, Provider<Context> contextProvider) {
        return new KeyguardManagerFactory(module, contextProvider);
    }

    public static KeyguardManager provideKeyguardManager(AppModule module, Context context) {
        // If the module yields null, a NullPointerException is thrown here instead of a null
        // reaching the caller.
        return Preconditions.checkNotNullFromProvides(module.providesKeyguardManager(context));
    }

    @Override
    public KeyguardManager get() {
        // The Context is read from its provider again on each call.
        return provideKeyguardManager(module, contextProvider.get());
    }
}
