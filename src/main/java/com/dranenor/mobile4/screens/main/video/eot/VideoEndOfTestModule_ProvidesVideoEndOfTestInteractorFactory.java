/*
 * Supplies the end-of-test interactor by passing the video result manager and the share intent
 * manager to the module's providesVideoEndOfTestInteractor. get() resolves both providers on each
 * call and delegates to the static method, which callers can also use with ready values. Any
 * caching comes from a wrapping provider, and a null result from the module becomes an exception.
 */
package com.dranenor.mobile4.screens.main.video.eot;

import com.dranenor.speedtest.video.VideoResultShareIntentManager;
import com.dranenor.speedtest.video.VideoTestResultManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class VideoEndOfTestModule_ProvidesVideoEndOfTestInteractorFactory implements Factory<VideoEndOfTestInteractor> {
    // The module instance whose provider method performs the actual construction.
    private final VideoEndOfTestModule module;

    private final Provider<VideoTestResultManager> videoTestResultManagerProvider;

    private final Provider<VideoResultShareIntentManager> videoResultShareIntentManagerProvider;

    public VideoEndOfTestModule_ProvidesVideoEndOfTestInteractorFactory(VideoEndOfTestModule module, Provider<VideoTestResultManager> videoTestResultManagerProvider, Provider<VideoResultShareIntentManager> videoResultShareIntentManagerProvider) {
        this.module = module;
        this.videoTestResultManagerProvider = videoTestResultManagerProvider;
        this.videoResultShareIntentManagerProvider = videoResultShareIntentManagerProvider;
    }

    public static VideoEndOfTestModule_ProvidesVideoEndOfTestInteractorFactory create(VideoEndOfTestModule module, Provider<VideoTestResultManager> videoTestResultManagerProvider, Provider<VideoResultShareIntentManager> videoResultShareIntentManagerProvider) {
        return new VideoEndOfTestModule_ProvidesVideoEndOfTestInteractorFactory(module, videoTestResultManagerProvider, videoResultShareIntentManagerProvider);
    }

    public static VideoEndOfTestInteractor providesVideoEndOfTestInteractor(VideoEndOfTestModule module, VideoTestResultManager videoTestResultManager, VideoResultShareIntentManager videoResultShareIntentManager) {
        // checkNotNull throws NullPointerException with this message if the module returns null,
        // so a null interactor never reaches callers.
        return Preconditions.checkNotNull(module.providesVideoEndOfTestInteractor(videoTestResultManager, videoResultShareIntentManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public VideoEndOfTestInteractor get() {
        // The result manager is fetched before the share manager, and both providers are asked
        // again on every get().
        return providesVideoEndOfTestInteractor(module, videoTestResultManagerProvider.get(), videoResultShareIntentManagerProvider.get());}
}
