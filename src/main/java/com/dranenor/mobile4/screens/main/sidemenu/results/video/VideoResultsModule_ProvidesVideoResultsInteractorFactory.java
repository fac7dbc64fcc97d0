/*
 * Creates a VideoResultsInteractor from a ResultsManager supplied by a provider, by calling the
 * module's provides method. No result is cached here. Every get() asks the provider for a manager
 * and the module for a new interactor, unless a caching wrapper is placed around this factory.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video;

import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VideoResultsModule_ProvidesVideoResultsInteractorFactory
        implements Factory<VideoResultsInteractor> {
    private final VideoResultsModule module;

    private final Provider<ResultsManager> resultsManagerProvider;

    public VideoResultsModule_ProvidesVideoResultsInteractorFactory(VideoResultsModule module,
            Provider<ResultsManager> resultsManagerProvider) {
        this.module = module;
        this.resultsManagerProvider = resultsManagerProvider;
    }

    @Override
    public VideoResultsInteractor get() {
        // Fetches the ResultsManager at call time, not at construction, so a provider that changes
        // its answer is honoured.
        return providesVideoResultsInteractor(module, resultsManagerProvider.get());
    }

    public static VideoResultsModule_ProvidesVideoResultsInteractorFactory create(
            VideoResultsModule module,
            Provider<ResultsManager> resultsManagerProvider) {
        return new VideoResultsModule_ProvidesVideoResultsInteractorFactory(module,
                resultsManagerProvider);
    }

    /**
     * Static, callable without a factory instance; checkNotNullFromProvides throws a
     * NullPointerException if the module returns null.
     */
    public static VideoResultsInteractor providesVideoResultsInteractor(VideoResultsModule instance,
            ResultsManager resultsManager) {
        return Preconditions.checkNotNullFromProvides(instance.providesVideoResultsInteractor(resultsManager));
    }
}
