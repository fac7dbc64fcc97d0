/*
 * Hands out the module's owner as a FragmentActivity through get() or the static method, with a
 * null check that throws NullPointerException if the module returns null.
 */
package com.dranenor.mobile4.screens.main;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainViewActivityModule_ProvidesFragmentActivityFactory implements Factory {
    private final MainViewActivityModule module;

    public MainViewActivityModule_ProvidesFragmentActivityFactory(MainViewActivityModule mainViewActivityModule) {
        this.module = mainViewActivityModule;
    }

    public static MainViewActivityModule_ProvidesFragmentActivityFactory create(MainViewActivityModule mainViewActivityModule) {
        return new MainViewActivityModule_ProvidesFragmentActivityFactory(mainViewActivityModule);
    }

    public static FragmentActivity providesFragmentActivity(MainViewActivityModule mainViewActivityModule) {
        return Preconditions.checkNotNullFromProvides(mainViewActivityModule.providesFragmentActivity());
    }

    /**
     * Returns the same stored owner that the Activity factory returns, typed as FragmentActivity.
     */
    @Override
    public FragmentActivity get() {
        return providesFragmentActivity(this.module);
    }
}
