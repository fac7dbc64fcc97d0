/*
 * Supplies DowndetectorFlags from the module's no-argument providesDowndetectorFlags; get simply
 * calls the static helper, which throws NullPointerException if the module returns null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.extras.DowndetectorFlags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DowndetectorModule_ProvidesDowndetectorFlagsFactory implements Factory {
    private final DowndetectorModule module;

    public DowndetectorModule_ProvidesDowndetectorFlagsFactory(DowndetectorModule module) {
        this.module = module;
    }

    @Override
    public DowndetectorFlags get() {
        return providesDowndetectorFlags(module);
    }

    public static DowndetectorModule_ProvidesDowndetectorFlagsFactory create(
            DowndetectorModule module) {
        return new DowndetectorModule_ProvidesDowndetectorFlagsFactory(module);
    }

    public static DowndetectorFlags providesDowndetectorFlags(DowndetectorModule instance) {
        // The flags type returned here is also the type that the dialog-manager and prefs
        // factories in this package cast their flags providers to.
        return Preconditions.checkNotNullFromProvides(instance.providesDowndetectorFlags());
    }
}
