/*
 * Supplies TopOutagesStore in Dagger's factory shape. create keeps the module and two providers.
 * Each get() pulls the analytics and navigator from those providers and then calls the module's
 * method, which builds a new store on every call. The static provideTopOutagesPresenter lets
 * generated code call the module without a factory instance, and it rejects a null result.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics;
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator;
import com.dranenor.speedtest.downdetector.presentation.topoutages.TopOutagesStore;

/**
 * Supplies the card's TopOutagesStore from TopOutageModule (generated form, written by hand).
 */
public final class TopOutagesPresenterFactory implements dagger.internal.Factory<TopOutagesStore> {
    private final TopOutageModule module;

    private final dagger.internal.Provider<DowndetectorAnalytics> analyticsProvider;

    private final dagger.internal.Provider<DowndetectorNavigator> navigatorProvider;

    /**
     * Private, so instances come only through create.
     */
    private TopOutagesPresenterFactory(TopOutageModule module, dagger.internal.Provider<DowndetectorAnalytics> analyticsProvider,
                                       dagger.internal.Provider<DowndetectorNavigator> navigatorProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public TopOutagesStore get() {
        // Dependencies are resolved at each get() rather than at create time, so a provider that
        // is not ready yet is only read when a store is requested.
        return provideTopOutagesPresenter(module, analyticsProvider.get(), navigatorProvider.get());
    }

    public static TopOutagesPresenterFactory create(TopOutageModule module,
                                                    dagger.internal.Provider<DowndetectorAnalytics> analyticsProvider,
                                                    dagger.internal.Provider<DowndetectorNavigator> navigatorProvider) {
        return new TopOutagesPresenterFactory(module, analyticsProvider, navigatorProvider);
    }

    public static TopOutagesStore provideTopOutagesPresenter(TopOutageModule instance, DowndetectorAnalytics analytics,
                                                             DowndetectorNavigator navigator) {
        // Throws if the module method returns null, so callers never receive a null store.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTopOutagesPresenter(analytics, navigator));
    }
}
