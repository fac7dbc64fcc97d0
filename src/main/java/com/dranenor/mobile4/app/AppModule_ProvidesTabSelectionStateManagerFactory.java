/*
 * Supplies a TabSelectionStateManager from the AppModule on every get(). A null result is
 * rejected. The observer and publisher factories that follow take this manager as their input.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.TabSelectionStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesTabSelectionStateManagerFactory implements Factory<TabSelectionStateManager> {
    private final AppModule module;

    public AppModule_ProvidesTabSelectionStateManagerFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static AppModule_ProvidesTabSelectionStateManagerFactory create(AppModule appModule) {
        return new AppModule_ProvidesTabSelectionStateManagerFactory(appModule);
    }

    public static TabSelectionStateManager providesTabSelectionStateManager(AppModule appModule) {
        // checkNotNullFromProvides throws a NullPointerException when the module hands back null.
        return Preconditions.checkNotNullFromProvides(appModule.providesTabSelectionStateManager());
    }

    @Override
    public TabSelectionStateManager get() {
        // Nothing is cached here; each call runs the module method again.
        return providesTabSelectionStateManager(this.module);
    }
}
