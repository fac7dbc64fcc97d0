/*
 * Dagger-style factory for DisplayLayout. get forwards to provideInstance, which calls
 * MainModule.provideDisplayLayout and rejects a null result. Each call therefore constructs a
 * DisplayLayout from the activity's resources.
 */
package com.dranenor.mobile4.screens.main;

import com.dranenor.mobile4.screens.DisplayLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DisplayLayoutFactory implements Factory {
    private final MainModule module;

    private DisplayLayoutFactory(MainModule module) {
        this.module = module;
    }

    @Override
    public DisplayLayout get() {
        return provideInstance(module);
    }

    public static DisplayLayoutFactory create(MainModule module) {
        return new DisplayLayoutFactory(module);
    }

    /**
     * Each call repeats bucket detection. If nothing matches, it logs the
     * unsupported-configuration error again.
     */
    public static DisplayLayout provideInstance(MainModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideDisplayLayout());
    }
}
