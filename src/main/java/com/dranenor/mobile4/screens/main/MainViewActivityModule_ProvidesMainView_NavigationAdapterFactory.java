/*
 * Returns the module's MainView.NavigationAdapter through get() or the static method, and throws
 * NullPointerException through Preconditions.checkNotNullFromProvides if the module returns null.
 */
package com.dranenor.mobile4.screens.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainViewActivityModule_ProvidesMainView_NavigationAdapterFactory implements Factory {
    private final MainViewActivityModule module;

    public MainViewActivityModule_ProvidesMainView_NavigationAdapterFactory(MainViewActivityModule mainViewActivityModule) {
        this.module = mainViewActivityModule;
    }

    public static MainViewActivityModule_ProvidesMainView_NavigationAdapterFactory create(MainViewActivityModule mainViewActivityModule) {
        return new MainViewActivityModule_ProvidesMainView_NavigationAdapterFactory(mainViewActivityModule);
    }

    /**
     * Needs no providers because the module method takes no arguments; each call returns a new
     * MainViewNavigationAdapter.
     */
    public static MainView.NavigationAdapter providesMainView_NavigationAdapter(MainViewActivityModule mainViewActivityModule) {
        return Preconditions.checkNotNullFromProvides(mainViewActivityModule.providesMainView_NavigationAdapter());
    }

    @Override
    public MainView.NavigationAdapter get() {
        return providesMainView_NavigationAdapter(this.module);
    }
}
