/*
 * Returns the module's DisplayLayout through get() or the static method, and throws
 * NullPointerException through Preconditions.checkNotNullFromProvides if the module returns null.
 */
package com.dranenor.mobile4.screens.main;

import com.dranenor.mobile4.screens.DisplayLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainViewActivityModule_ProvidesDisplayLayoutFactory implements Factory {
    private final MainViewActivityModule module;

    public MainViewActivityModule_ProvidesDisplayLayoutFactory(MainViewActivityModule mainViewActivityModule) {
        this.module = mainViewActivityModule;
    }

    public static MainViewActivityModule_ProvidesDisplayLayoutFactory create(MainViewActivityModule mainViewActivityModule) {
        return new MainViewActivityModule_ProvidesDisplayLayoutFactory(mainViewActivityModule);
    }

    public static DisplayLayout providesDisplayLayout(MainViewActivityModule mainViewActivityModule) {
        return Preconditions.checkNotNullFromProvides(mainViewActivityModule.providesDisplayLayout());
    }

    /**
     * Each call makes a new DisplayLayout from the owner's resources, by way of the module.
     */
    @Override
    public DisplayLayout get() {
        return providesDisplayLayout(this.module);
    }
}
