/*
 * Derives a TabSelectionStatePublisher from a TabSelectionStateManager obtained through
 * managerProvider. The manager is passed to the AppModule, and a null result is rejected. Together
 * with the observer factory, this lets publishing and observing sides be built from a manager of
 * the same type.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.TabSelectionStateManager;
import com.dranenor.speedtest.app.TabSelectionStatePublisher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesTabSelectionStatePublisherFactory implements Factory<TabSelectionStatePublisher> {
    /**
     * The manager is fetched from this provider on every get(). Sharing one manager depends on how
     * the provider is bound.
     */
    private final Provider<TabSelectionStateManager> managerProvider;
    private final AppModule module;

    public AppModule_ProvidesTabSelectionStatePublisherFactory(AppModule appModule, Provider<TabSelectionStateManager> managerProvider) {
        this.module = appModule;
        this.managerProvider = managerProvider;
    }

    public static AppModule_ProvidesTabSelectionStatePublisherFactory create(AppModule appModule, Provider<TabSelectionStateManager> managerProvider) {
        return new AppModule_ProvidesTabSelectionStatePublisherFactory(appModule, managerProvider);
    }

    public static TabSelectionStatePublisher providesTabSelectionStatePublisher(AppModule appModule, TabSelectionStateManager tabSelectionStateManager) {
        // checkNotNullFromProvides converts a null publisher from the module into a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(appModule.providesTabSelectionStatePublisher(tabSelectionStateManager));
    }

    @Override
    public TabSelectionStatePublisher get() {
        // The manager provider is called before the module method. A failure there means no
        // publisher is created.
        return providesTabSelectionStatePublisher(this.module, this.managerProvider.get());
    }
}
