/*
 * Hands out the module's owner as an Activity, through the static providesActivity or through
 * get(), with a null check that throws NullPointerException if the module returns null.
 */
package com.dranenor.mobile4.screens.main;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainViewActivityModule_ProvidesActivityFactory implements Factory {
    private final MainViewActivityModule module;

    public MainViewActivityModule_ProvidesActivityFactory(MainViewActivityModule mainViewActivityModule) {
        this.module = mainViewActivityModule;
    }

    public static MainViewActivityModule_ProvidesActivityFactory create(MainViewActivityModule mainViewActivityModule) {
        return new MainViewActivityModule_ProvidesActivityFactory(mainViewActivityModule);
    }

    public static Activity providesActivity(MainViewActivityModule mainViewActivityModule) {
        return Preconditions.checkNotNullFromProvides(mainViewActivityModule.providesActivity());
    }

    /**
     * Creates nothing; each call returns whatever the module returns, which is the same stored
     * owner.
     */
    @Override
    public Activity get() {
        return providesActivity(this.module);
    }
}
