package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.commoncardsframework.speedtest.SpeedTestController;
import com.dranenor.commoncardsframework.topOutage.TopOutage;
import com.dranenor.commoncardsframework.topOutage.TopOutageState;

/**
 * Builds TopOutageState in TopOutageModule from a SpeedTestController and a TopOutage source. Both
 * providers are queried again on each get().
 */
@SuppressWarnings("unused")
public final class TopOutageStateFactory implements dagger.internal.Factory<TopOutageState> {
    private final TopOutageModule module;

    private final dagger.internal.Provider<SpeedTestController> speedTestProvider;

    private final dagger.internal.Provider<TopOutage> topOutageProvider;

    private TopOutageStateFactory(TopOutageModule module, dagger.internal.Provider<SpeedTestController> speedTestProvider, dagger.internal.Provider<TopOutage> topOutageProvider) {
        this.module = module;
        this.speedTestProvider = speedTestProvider;
        this.topOutageProvider = topOutageProvider;
    }

    @Override
    public TopOutageState get() {
        // Java evaluates arguments left to right, so speedTestProvider.get() always runs before
        // topOutageProvider.get(). This matters if either provider has side effects.
        return provideTopOutageState(module, speedTestProvider.get(), topOutageProvider.get());
    }

    public static TopOutageStateFactory create(TopOutageModule module, dagger.internal.Provider<SpeedTestController> speedTestProvider, dagger.internal.Provider<TopOutage> topOutageProvider) {
        return new TopOutageStateFactory(module, speedTestProvider, topOutageProvider);
    }

    /**
     * A null from provideTopOutageState throws NullPointerException.
     */
    public static TopOutageState provideTopOutageState(TopOutageModule instance, SpeedTestController controller,
                                                       TopOutage source) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTopOutageState(controller, source));
    }
}
