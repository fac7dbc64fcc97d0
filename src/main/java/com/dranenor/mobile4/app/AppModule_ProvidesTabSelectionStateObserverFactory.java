/*
 * Derives a TabSelectionStateObservable from a TabSelectionStateManager. get() resolves the
 * manager through managerProvider and passes it to the AppModule, which returns the observable
 * view. Whether observer and publisher see the same manager depends on what managerProvider
 * returns each time.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.TabSelectionStateManager;
import com.dranenor.speedtest.app.TabSelectionStateObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesTabSelectionStateObserverFactory implements Factory<TabSelectionStateObservable> {
    /**
     * Holds a provider, not a manager, so each get() asks it again rather than reusing one
     * captured at construction.
     */
    private final Provider<TabSelectionStateManager> managerProvider;
    private final AppModule module;

    public AppModule_ProvidesTabSelectionStateObserverFactory(AppModule appModule, Provider<TabSelectionStateManager> managerProvider) {
        this.module = appModule;
        this.managerProvider = managerProvider;
    }

    public static AppModule_ProvidesTabSelectionStateObserverFactory create(AppModule appModule, Provider<TabSelectionStateManager> managerProvider) {
        return new AppModule_ProvidesTabSelectionStateObserverFactory(appModule, managerProvider);
    }

    public static TabSelectionStateObservable providesTabSelectionStateObserver(AppModule appModule, TabSelectionStateManager tabSelectionStateManager) {
        // A null observable from the module causes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(appModule.providesTabSelectionStateObserver(tabSelectionStateManager));
    }

    @Override
    public TabSelectionStateObservable get() {
        // The manager is resolved first, and then the module builds the observable from it.
        return providesTabSelectionStateObserver(this.module, this.managerProvider.get());
    }
}
