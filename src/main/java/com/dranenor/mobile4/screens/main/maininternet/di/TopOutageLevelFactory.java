package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.topOutage.TopOutage;
import com.dranenor.commoncardsframework.topOutage.TopOutageLevel;

/**
 * Supplies TopOutageLevel straight from the TopOutage source. It does not use TopOutageState or
 * the SpeedTestController.
 */
@SuppressWarnings("unused")
public final class TopOutageLevelFactory implements dagger.internal.Factory<TopOutageLevel> {
    private final TopOutageModule module;

    private final dagger.internal.Provider<TopOutage> topOutageProvider;

    private TopOutageLevelFactory(TopOutageModule module, dagger.internal.Provider<TopOutage> topOutageProvider) {
        this.module = module;
        this.topOutageProvider = topOutageProvider;
    }

    @Override
    public TopOutageLevel get() {
        return provideTopOutageLevel(module, topOutageProvider.get());
    }

    public static TopOutageLevelFactory create(TopOutageModule module, dagger.internal.Provider<TopOutage> topOutageProvider) {
        return new TopOutageLevelFactory(module, topOutageProvider);
    }

    /**
     * A null return from provideTopOutageLevel is turned into a NullPointerException.
     */
    public static TopOutageLevel provideTopOutageLevel(TopOutageModule instance, TopOutage source) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTopOutageLevel(source));
    }
}
