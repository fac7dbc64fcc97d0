/*
 * Builds the MainView.Presenter by pulling an Interactor from its one provider and passing it to
 * the module, which wraps it in a MainViewPresenterImpl. The result is null-checked with
 * Preconditions.checkNotNullFromProvides. The static method serves callers that already hold an
 * Interactor.
 */
package com.dranenor.mobile4.screens.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainViewActivityModule_ProvidesMainView_PresenterFactory implements Factory {
    /**
     * Raw provider; a wrong binding fails at the cast in get() with ClassCastException.
     */
    private final Provider interactorProvider;
    private final MainViewActivityModule module;

    public MainViewActivityModule_ProvidesMainView_PresenterFactory(MainViewActivityModule mainViewActivityModule, Provider interactorProvider) {
        this.module = mainViewActivityModule;
        this.interactorProvider = interactorProvider;
    }

    public static MainViewActivityModule_ProvidesMainView_PresenterFactory create(MainViewActivityModule mainViewActivityModule, Provider interactorProvider) {
        return new MainViewActivityModule_ProvidesMainView_PresenterFactory(mainViewActivityModule, interactorProvider);
    }

    public static MainView.Presenter providesMainView_Presenter(MainViewActivityModule mainViewActivityModule, MainView.Interactor interactor) {
        return Preconditions.checkNotNullFromProvides(mainViewActivityModule.providesMainView_Presenter(interactor));
    }

    /**
     * Each call asks the provider for an Interactor and builds a new presenter around it.
     */
    @Override
    public MainView.Presenter get() {
        return providesMainView_Presenter(this.module, (MainView.Interactor) this.interactorProvider.get());
    }
}
