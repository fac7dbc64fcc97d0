/*
 * Turns a VideoEndOfTestInteractor into the VideoEndOfTestPresenter through
 * VideoEotModule.provideEndOfTestViewState, resolving the interactor provider on each get.
 */
package com.dranenor.mobile4.screens.main.video.eot;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies a VideoEndOfTestPresenter from VideoEotModule.provideEndOfTestViewState, which takes the
 * VideoEndOfTestInteractor as its only input.
 */
public final class EndOfTestViewFactory implements Factory<VideoEndOfTestPresenter> {
    private final VideoEotModule module;

    /**
     * Despite its name, this supplies the interactor. In the component it is the
     * DoubleCheck-wrapped EndOfTestPresenterFactory, so every presenter built gets the same
     * interactor.
     */
    private final Provider<VideoEndOfTestInteractor> presenterProvider;

    private EndOfTestViewFactory(VideoEotModule module, Provider<VideoEndOfTestInteractor> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static EndOfTestViewFactory create(
            VideoEotModule module,
            Provider<VideoEndOfTestInteractor> presenterProvider) {
        return new EndOfTestViewFactory(module, presenterProvider);
    }

    @Override
    public VideoEndOfTestPresenter get() {
        return provide(module, presenterProvider.get());
    }

    public static VideoEndOfTestPresenter provide(VideoEotModule module, VideoEndOfTestInteractor presenter) {
        // A null presenter from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideEndOfTestViewState(presenter));
    }
}
