package com.dranenor.mobile4.app;

import com.dranenor.speedtest.downdetector.presentation.main.MainPresenter;
import com.dranenor.speedtest.downdetector.presentation.main.MainStateMachine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the MainPresenter from DowndetectorModule.createMainPresenter, not from AppModule. Despite its
 * name, viewProvider holds the MainStateMachine.
 */
public final class DowndetectorMainPresenterProviderFactory implements Factory<MainPresenter> {
    private final DowndetectorModule module;
    private final Provider<MainStateMachine> viewProvider;

    private DowndetectorMainPresenterProviderFactory(DowndetectorModule module, Provider<MainStateMachine> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    /**
     * Resolves the state machine on each call and builds through the module again.
     */
    @Override
    public MainPresenter get() {
        return provideMainPresenter(module, viewProvider.get());
    }

    public static DowndetectorMainPresenterProviderFactory create(DowndetectorModule module, Provider<MainStateMachine> viewProvider) {
        return new DowndetectorMainPresenterProviderFactory(module, viewProvider);
    }

    public static MainPresenter provideMainPresenter(DowndetectorModule instance, MainStateMachine mainView) {
        return Preconditions.checkNotNullFromProvides(instance.createMainPresenter(mainView));
    }
}
