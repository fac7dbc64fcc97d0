/*
 * Supplies a DowndetectorDisplayLayout by passing a Context from an injected provider to the
 * module's providesDowndetectorDisplayLayout. get resolves the context and delegates to the static
 * helper, which callers already holding a Context can also use directly.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorDisplayLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesDowndetectorDisplayLayoutFactory implements Factory {
    private final DowndetectorModule module;

    private final Provider contextProvider;

    public DowndetectorModule_ProvidesDowndetectorDisplayLayoutFactory(DowndetectorModule module,
            Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public DowndetectorDisplayLayout get() {
        // The Context is read anew on each get and cast from the raw Provider; nothing is cached
        // between calls.
        return providesDowndetectorDisplayLayout(module, (Context) contextProvider.get());
    }

    public static DowndetectorModule_ProvidesDowndetectorDisplayLayoutFactory create(
            DowndetectorModule module, Provider contextProvider) {
        return new DowndetectorModule_ProvidesDowndetectorDisplayLayoutFactory(module, contextProvider);
    }

    public static DowndetectorDisplayLayout providesDowndetectorDisplayLayout(
            DowndetectorModule instance, Context context) {
        // A null from the module becomes a NullPointerException here rather than a null result.
        return Preconditions.checkNotNullFromProvides(instance.providesDowndetectorDisplayLayout(context));
    }
}
