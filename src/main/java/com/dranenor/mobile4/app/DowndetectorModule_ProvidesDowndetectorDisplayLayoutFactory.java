package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorDisplayLayout;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Builds a DowndetectorDisplayLayout from a Context. Each get() reads the context provider and
 * calls the module anew.
 */
public final class DowndetectorModule_ProvidesDowndetectorDisplayLayoutFactory implements c {
    private final DowndetectorModule module;

    private final f contextProvider;

    public DowndetectorModule_ProvidesDowndetectorDisplayLayoutFactory(DowndetectorModule module,
            f contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public DowndetectorDisplayLayout get() {
        // The cast throws ClassCastException if the provider was wired to something other than a
        // Context.
        return providesDowndetectorDisplayLayout(module, (Context) contextProvider.get());
    }

    public static DowndetectorModule_ProvidesDowndetectorDisplayLayoutFactory create(
            DowndetectorModule module, f contextProvider) {
        return new DowndetectorModule_ProvidesDowndetectorDisplayLayoutFactory(module, contextProvider);
    }

    public static DowndetectorDisplayLayout providesDowndetectorDisplayLayout(
            DowndetectorModule instance, Context context) {
        return (DowndetectorDisplayLayout) e.e(instance.providesDowndetectorDisplayLayout(context));
    }
}
