/*
 * Supplies a DowndetectorPresenter2 by passing a MainView to
 * DowndetectorModule.createMainPresenter. get() resolves viewProvider and forwards it to the
 * static provideMainPresenter, which null-checks the presenter.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorPresenter2;
import com.dranenor.speedtest.downdetector.presentation.main.MainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the MainPresenter from DowndetectorModule.createMainPresenter, not from AppModule. Despite its
 * name, viewProvider holds the MainStateMachine.
 */
public final class DowndetectorMainPresenterProviderFactory implements Factory<DowndetectorPresenter2> {
    private final DowndetectorModule module;
    /**
     * Supplies a MainView. Its type, not its name, decides what the graph injects.
     */
    private final Provider<MainView> viewProvider;

    private DowndetectorMainPresenterProviderFactory(DowndetectorModule module, Provider<MainView> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    @Override
    public DowndetectorPresenter2 get() {
        // A new presenter is requested from the module on each call; the factory keeps none.
        return provideMainPresenter(module, viewProvider.get());
    }

    public static DowndetectorMainPresenterProviderFactory create(DowndetectorModule module, Provider<MainView> viewProvider) {
        return new DowndetectorMainPresenterProviderFactory(module, viewProvider);
    }

    /**
     * Throws NullPointerException if createMainPresenter returns null.
     */
    public static DowndetectorPresenter2 provideMainPresenter(DowndetectorModule instance, MainView mainView) {
        return Preconditions.checkNotNullFromProvides(instance.createMainPresenter(mainView));
    }
}
