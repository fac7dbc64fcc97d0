/*
 * Supplies the side-menu home presenter. get reads the data source from a raw Provider, casts it
 * to SideMenuDataSource and passes it to the module method through provideInstance.
 */
package com.dranenor.mobile4.screens.main.sidemenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Yields the side-menu home page's presenter (a VideoStageEventSource) from the module's home
 * presenter method, over the page's data source.
 */
public final class SideMenuModule_ProvideSideMenuHomePresenterFactory implements Factory {

    private final SideMenuHomeModule module;

    /**
     * Raw type: the element is cast on each get, so a provider of another type fails there with
     * ClassCastException.
     */
    private final Provider interactor;

    private SideMenuModule_ProvideSideMenuHomePresenterFactory(SideMenuHomeModule module,
            Provider interactor) {
        this.module = module;
        this.interactor = interactor;
    }

    public static SideMenuModule_ProvideSideMenuHomePresenterFactory create(SideMenuHomeModule module,
            Provider interactor) {
        return new SideMenuModule_ProvideSideMenuHomePresenterFactory(module, interactor);
    }

    public static VideoStageEventSource provideInstance(SideMenuHomeModule module,
            SideMenuDataSource interactor) {
        // A null from the module method throws NullPointerException here, before the fragment sees
        // it.
        return Preconditions.checkNotNullFromProvides(
                module.provideSideMenuHomePresenter(interactor));
    }

    @Override
    public VideoStageEventSource get() {
        // Nothing is cached, so every get calls the module method again.
        return provideInstance(module, (SideMenuDataSource) interactor.get());
    }
}
