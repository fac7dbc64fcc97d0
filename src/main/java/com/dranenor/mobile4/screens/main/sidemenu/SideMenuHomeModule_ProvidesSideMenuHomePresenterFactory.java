/*
 * Builds a VideoStageEventSource from a SideMenuDataSource taken from one provider, by calling the
 * module's provideSideMenuHomePresenter. It is the value SideMenuHomeFragment_MembersInjector
 * stores in the fragment's presenter field.
 */
package com.dranenor.mobile4.screens.main.sidemenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SideMenuHomeModule_ProvidesSideMenuHomePresenterFactory implements Factory {
    private final SideMenuHomeModule module;

    /**
     * Cast to SideMenuDataSource in get(); a provider bound to another type throws
     * ClassCastException.
     */
    private final Provider interactorProvider;

    public SideMenuHomeModule_ProvidesSideMenuHomePresenterFactory(SideMenuHomeModule module,
                                                                   Provider interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    public static SideMenuHomeModule_ProvidesSideMenuHomePresenterFactory create(SideMenuHomeModule module,
                                                                                 Provider interactorProvider) {
        return new SideMenuHomeModule_ProvidesSideMenuHomePresenterFactory(module, interactorProvider);
    }

    public static VideoStageEventSource providesSideMenuHomePresenter(SideMenuHomeModule instance,
                                                                      SideMenuDataSource interactor) {
        // Delegates to provideSideMenuHomePresenter and throws NullPointerException if it returns
        // null.
        return Preconditions.checkNotNullFromProvides(instance.provideSideMenuHomePresenter(interactor));
    }

    @Override
    public VideoStageEventSource get() {
        return providesSideMenuHomePresenter(module, (SideMenuDataSource) interactorProvider.get());
    }
}
