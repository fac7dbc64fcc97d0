package com.dranenor.mobile4.screens.main.video.eot;

import com.dranenor.speedtest.video.VideoResultsRepository;
import com.dranenor.speedtest.video.VideoShareStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies a MainCardViewState from VideoEotModule.provideEndOfTestInteractor.
 * EndOfTestViewFactory takes this as its input, so its provider has to exist before the view's.
 */
public final class EndOfTestPresenterFactory implements Factory<MainCardViewState> {
    private final VideoEotModule module;

    private final Provider<VideoResultsRepository> videoResultsRepositoryProvider;

    private final Provider<VideoShareStore> videoServiceProvider;

    private EndOfTestPresenterFactory(
            VideoEotModule module,
            Provider<VideoResultsRepository> videoResultsRepositoryProvider,
            Provider<VideoShareStore> videoServiceProvider) {
        this.module = module;
        this.videoResultsRepositoryProvider = videoResultsRepositoryProvider;
        this.videoServiceProvider = videoServiceProvider;
    }

    public static EndOfTestPresenterFactory create(
            VideoEotModule module,
            Provider<VideoResultsRepository> videoResultsRepositoryProvider,
            Provider<VideoShareStore> videoServiceProvider) {
        return new EndOfTestPresenterFactory(module, videoResultsRepositoryProvider, videoServiceProvider);
    }

    /**
     * Both dependencies are resolved on each call and nothing is held, so any sharing of the
     * result depends on how this factory is wrapped.
     */
    @Override
    public MainCardViewState get() {
        return provide(module, videoResultsRepositoryProvider.get(), videoServiceProvider.get());
    }

    /**
     * This is the static form for callers that already hold the repository and share store.
     */
    public static MainCardViewState provide(
            VideoEotModule module,
            VideoResultsRepository videoResultsRepository,
            VideoShareStore videoShareStore) {
        return Preconditions.checkNotNullFromProvides(module.provideEndOfTestInteractor(videoResultsRepository, videoShareStore));
    }
}
