package com.dranenor.mobile4.screens.main.video.eot;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies a CompletionTimer from VideoEotModule.provideEndOfTestViewState, which takes the
 * MainCardViewState as its only input.
 */
public final class EndOfTestViewFactory implements Factory<CompletionTimer> {
    private final VideoEotModule module;

    private final Provider<MainCardViewState> presenterProvider;

    private EndOfTestViewFactory(VideoEotModule module, Provider<MainCardViewState> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static EndOfTestViewFactory create(
            VideoEotModule module,
            Provider<MainCardViewState> presenterProvider) {
        return new EndOfTestViewFactory(module, presenterProvider);
    }

    /**
     * Pulls a presenter on every call, so the view gets whatever presenterProvider returns at that
     * time.
     */
    @Override
    public CompletionTimer get() {
        return provide(module, presenterProvider.get());
    }

    public static CompletionTimer provide(VideoEotModule module, MainCardViewState presenter) {
        return Preconditions.checkNotNullFromProvides(module.provideEndOfTestViewState(presenter));
    }
}
