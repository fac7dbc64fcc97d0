/*
 * Supplies a SideMenuView by delegating to SideMenuClientModule.providesSideMenu, which takes no
 * dependencies.
 */
package com.dranenor.mobile4.screens.main.sidemenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SideMenuClientModule_ProvidesSideMenuFactory implements Factory {
    private final SideMenuClientModule module;

    public SideMenuClientModule_ProvidesSideMenuFactory(SideMenuClientModule module) {
        this.module = module;
    }

    public static SideMenuClientModule_ProvidesSideMenuFactory create(SideMenuClientModule module) {
        return new SideMenuClientModule_ProvidesSideMenuFactory(module);
    }

    public static SideMenuView providesSideMenu(SideMenuClientModule instance) {
        // A null SideMenuView from the module becomes a NullPointerException instead of a return
        // value.
        return Preconditions.checkNotNullFromProvides(instance.providesSideMenu());
    }

    @Override
    public SideMenuView get() {
        return providesSideMenu(module);
    }
}
