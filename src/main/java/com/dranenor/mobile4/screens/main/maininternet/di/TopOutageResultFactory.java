package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.topOutage.TopOutageResult;
import com.dranenor.commoncardsframework.topOutage.TopOutageState;

/**
 * Derives TopOutageResult from a TopOutageState. The state is pulled from its provider on each
 * call, so it depends on whatever binding supplies TopOutageState.
 */
@SuppressWarnings("unused")
public final class TopOutageResultFactory implements dagger.internal.Factory<TopOutageResult> {
    private final TopOutageModule module;

    private final dagger.internal.Provider<TopOutageState> topOutageStateProvider;

    private TopOutageResultFactory(TopOutageModule module, dagger.internal.Provider<TopOutageState> topOutageStateProvider) {
        this.module = module;
        this.topOutageStateProvider = topOutageStateProvider;
    }

    @Override
    public TopOutageResult get() {
        return provideTopOutageResult(module, topOutageStateProvider.get());
    }

    public static TopOutageResultFactory create(TopOutageModule module, dagger.internal.Provider<TopOutageState> topOutageStateProvider) {
        return new TopOutageResultFactory(module, topOutageStateProvider);
    }

    /**
     * If the module returns null, a NullPointerException is thrown here.
     */
    public static TopOutageResult provideTopOutageResult(TopOutageModule instance, TopOutageState source) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTopOutageResult(source));
    }
}
