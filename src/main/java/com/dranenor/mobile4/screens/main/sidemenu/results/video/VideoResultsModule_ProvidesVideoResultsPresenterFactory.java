/*
 * Creates a VideoResultsPresenter by passing an interactor from its provider to the module's
 * provides method. The factory holds only the module and that provider. Whether presenters or
 * interactors are shared depends on how the supplied provider and any wrapper around this factory
 * cache their values.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VideoResultsModule_ProvidesVideoResultsPresenterFactory
        implements Factory<VideoResultsPresenter> {
    private final VideoResultsModule module;

    private final Provider<VideoResultsInteractor> videoResultsInteractorProvider;

    public VideoResultsModule_ProvidesVideoResultsPresenterFactory(
            VideoResultsModule module,
            Provider<VideoResultsInteractor> videoResultsInteractorProvider) {
        this.module = module;
        this.videoResultsInteractorProvider = videoResultsInteractorProvider;
    }

    @Override
    public VideoResultsPresenter get() {
        // Asks the interactor provider on each call; with an uncached provider this also builds a
        // new interactor each time.
        return providesVideoResultsPresenter(module, videoResultsInteractorProvider.get());
    }

    public static VideoResultsModule_ProvidesVideoResultsPresenterFactory create(
            VideoResultsModule module,
            Provider<VideoResultsInteractor> videoResultsInteractorProvider) {
        return new VideoResultsModule_ProvidesVideoResultsPresenterFactory(
                module, videoResultsInteractorProvider);
    }

    /**
     * Static, so callers can supply their own interactor. A null from the module method is turned
     * into a NullPointerException.
     */
    public static VideoResultsPresenter providesVideoResultsPresenter(VideoResultsModule instance,
            VideoResultsInteractor videoResultsInteractor) {
        return Preconditions.checkNotNullFromProvides(instance.providesVideoResultsPresenter(videoResultsInteractor));
    }
}
