/*
 * Dagger factory that builds TopOutagePresenter by passing one TopOutageInteractor to
 * TopOutageModule.provideTopOutageResult.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.topOutage.TopOutagePresenter;
import com.dranenor.commoncardsframework.topOutage.TopOutageInteractor;

/**
 * Derives TopOutagePresenter from a TopOutageInteractor. The state is pulled from its provider on each
 * call, so it depends on whatever binding supplies TopOutageInteractor.
 */
@SuppressWarnings("unused")
public final class TopOutageResultFactory implements dagger.internal.Factory<TopOutagePresenter> {
    private final TopOutageModule module;

    /**
     * TopOutageStateFactory produces this TopOutageInteractor type from a SpeedTestController and
     * a TopOutageStore.
     */
    private final dagger.internal.Provider<TopOutageInteractor> topOutageStateProvider;

    private TopOutageResultFactory(TopOutageModule module, dagger.internal.Provider<TopOutageInteractor> topOutageStateProvider) {
        this.module = module;
        this.topOutageStateProvider = topOutageStateProvider;
    }

    @Override
    public TopOutagePresenter get() {
        return provideTopOutageResult(module, topOutageStateProvider.get());
    }

    public static TopOutageResultFactory create(TopOutageModule module, dagger.internal.Provider<TopOutageInteractor> topOutageStateProvider) {
        return new TopOutageResultFactory(module, topOutageStateProvider);
    }

    /**
     * Throws NullPointerException if the module returns null. TopOutageAnalyticFactory takes a
     * TopOutagePresenter as its second input.
     */
    public static TopOutagePresenter provideTopOutageResult(TopOutageModule instance, TopOutageInteractor source) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTopOutageResult(source));
    }
}
