/*
 * Builds the VideoEndOfTestInteractor for the video end-of-test screen from a
 * VideoTestResultManager and a VideoResultShareIntentManager, through
 * VideoEotModule.provideEndOfTestInteractor. get resolves both providers and then delegates to the
 * static provide, which adds the null check.
 */
package com.dranenor.mobile4.screens.main.video.eot;

import com.dranenor.speedtest.video.VideoTestResultManager;
import com.dranenor.speedtest.video.VideoResultShareIntentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies a VideoEndOfTestInteractor from VideoEotModule.provideEndOfTestInteractor.
 * EndOfTestViewFactory takes this as its input, so its provider has to exist before the view's.
 */
public final class EndOfTestPresenterFactory implements Factory<VideoEndOfTestInteractor> {
    private final VideoEotModule module;

    /**
     * In VideoEndOfTestComponent this provider asks AppComponent.getVideoTestCombinedResultManager
     * on each call.
     */
    private final Provider<VideoTestResultManager> videoResultsRepositoryProvider;

    /**
     * Supplies the share intent manager that provide passes on as videoShareStore.
     */
    private final Provider<VideoResultShareIntentManager> videoServiceProvider;

    private EndOfTestPresenterFactory(
            VideoEotModule module,
            Provider<VideoTestResultManager> videoResultsRepositoryProvider,
            Provider<VideoResultShareIntentManager> videoServiceProvider) {
        this.module = module;
        this.videoResultsRepositoryProvider = videoResultsRepositoryProvider;
        this.videoServiceProvider = videoServiceProvider;
    }

    public static EndOfTestPresenterFactory create(
            VideoEotModule module,
            Provider<VideoTestResultManager> videoResultsRepositoryProvider,
            Provider<VideoResultShareIntentManager> videoServiceProvider) {
        return new EndOfTestPresenterFactory(module, videoResultsRepositoryProvider, videoServiceProvider);
    }

    @Override
    public VideoEndOfTestInteractor get() {
        // Unscoped: each call yields whatever the module returns for freshly resolved inputs. The
        // component keeps a single result by wrapping this factory in DoubleCheck.
        return provide(module, videoResultsRepositoryProvider.get(), videoServiceProvider.get());
    }

    public static VideoEndOfTestInteractor provide(
            VideoEotModule module,
            VideoTestResultManager videoResultsRepository,
            VideoResultShareIntentManager videoShareStore) {
        // Null from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideEndOfTestInteractor(videoResultsRepository, videoShareStore));
    }
}
