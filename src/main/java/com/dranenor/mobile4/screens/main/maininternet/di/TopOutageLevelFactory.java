/*
 * Dagger factory for TopOutageCardData. Its get() fetches a TopOutageStore and hands it to
 * TopOutageModule.provideTopOutageLevel.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.topOutage.TopOutageStore;
import com.dranenor.commoncardsframework.topOutage.TopOutageCardData;

/**
 * Supplies TopOutageCardData straight from the TopOutageStore source. It does not use TopOutageState or
 * the SpeedTestController.
 */
@SuppressWarnings("unused")
public final class TopOutageLevelFactory implements dagger.internal.Factory<TopOutageCardData> {
    private final TopOutageModule module;

    /**
     * TopOutageStateFactory takes the same TopOutageStore type, so both can draw from one binding.
     */
    private final dagger.internal.Provider<TopOutageStore> topOutageProvider;

    private TopOutageLevelFactory(TopOutageModule module, dagger.internal.Provider<TopOutageStore> topOutageProvider) {
        this.module = module;
        this.topOutageProvider = topOutageProvider;
    }

    @Override
    public TopOutageCardData get() {
        return provideTopOutageLevel(module, topOutageProvider.get());
    }

    public static TopOutageLevelFactory create(TopOutageModule module, dagger.internal.Provider<TopOutageStore> topOutageProvider) {
        return new TopOutageLevelFactory(module, topOutageProvider);
    }

    /**
     * A null TopOutageCardData from the module becomes a NullPointerException. Nothing is cached,
     * so each get() calls the module again.
     */
    public static TopOutageCardData provideTopOutageLevel(TopOutageModule instance, TopOutageStore source) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTopOutageLevel(source));
    }
}
