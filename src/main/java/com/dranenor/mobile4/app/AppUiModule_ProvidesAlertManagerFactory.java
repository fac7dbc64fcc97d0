/*
 * Supplies the AlertManagerHelper that AppUiModule.providesAlertManager creates. It has no
 * dependencies, so get() only forwards the stored module to the static method.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.AlertManagerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUiModule_ProvidesAlertManagerFactory implements Factory<AlertManagerHelper> {
    private final AppUiModule module;

    public AppUiModule_ProvidesAlertManagerFactory(AppUiModule module) {
        this.module = module;
    }

    public static AppUiModule_ProvidesAlertManagerFactory create(AppUiModule module) {
        return new AppUiModule_ProvidesAlertManagerFactory(module);
    }

    @Override
    public AlertManagerHelper get() {
        return providesAlertManager(module);
    }

    public static AlertManagerHelper providesAlertManager(AppUiModule instance) {
        // A null from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.providesAlertManager());
    }
}
