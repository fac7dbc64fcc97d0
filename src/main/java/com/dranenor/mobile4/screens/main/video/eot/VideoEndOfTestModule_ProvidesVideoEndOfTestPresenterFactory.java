/*
 * Supplies the presenter by taking the interactor from its provider and passing it to the module's
 * providesVideoEndOfTestPresenter. Because the component wraps the interactor provider in
 * DoubleCheck, repeated get() calls here still receive a single interactor.
 */
package com.dranenor.mobile4.screens.main.video.eot;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class VideoEndOfTestModule_ProvidesVideoEndOfTestPresenterFactory implements Factory<VideoEndOfTestPresenter> {
    private final VideoEndOfTestModule module;

    private final Provider<VideoEndOfTestInteractor> videoEndOfTestInteractorProvider;

    public VideoEndOfTestModule_ProvidesVideoEndOfTestPresenterFactory(VideoEndOfTestModule module, Provider<VideoEndOfTestInteractor> videoEndOfTestInteractorProvider) {
        this.module = module;
        this.videoEndOfTestInteractorProvider = videoEndOfTestInteractorProvider;
    }

    public static VideoEndOfTestModule_ProvidesVideoEndOfTestPresenterFactory create(VideoEndOfTestModule module, Provider<VideoEndOfTestInteractor> videoEndOfTestInteractorProvider) {
        return new VideoEndOfTestModule_ProvidesVideoEndOfTestPresenterFactory(module, videoEndOfTestInteractorProvider);
    }

    public static VideoEndOfTestPresenter providesVideoEndOfTestPresenter(VideoEndOfTestModule module, VideoEndOfTestInteractor videoEndOfTestInteractor) {
        // A null presenter from the module becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.providesVideoEndOfTestPresenter(videoEndOfTestInteractor), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public VideoEndOfTestPresenter get() {
        // Asks the interactor provider on every call; this factory itself keeps no result.
        return providesVideoEndOfTestPresenter(module, videoEndOfTestInteractorProvider.get());}
}
