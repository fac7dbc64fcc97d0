/*
 * Supplies the PopupMenuHelper that AppUiModule.providesPopupMenuHelper creates. It has no
 * dependencies, so get() only forwards the stored module to the static method.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.PopupMenuHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUiModule_ProvidesPopupMenuHelperFactory implements Factory<PopupMenuHelper> {
    private final AppUiModule module;

    public AppUiModule_ProvidesPopupMenuHelperFactory(AppUiModule module) {
        this.module = module;
    }

    public static AppUiModule_ProvidesPopupMenuHelperFactory create(AppUiModule module) {
        return new AppUiModule_ProvidesPopupMenuHelperFactory(module);
    }

    @Override
    public PopupMenuHelper get() {
        return providesPopupMenuHelper(module);
    }

    public static PopupMenuHelper providesPopupMenuHelper(AppUiModule instance) {
        // A null from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.providesPopupMenuHelper());
    }
}
