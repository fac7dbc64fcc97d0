/*
 * Dagger factory. get() resolves the MainStateSource and analytics providers on each call and
 * passes both on, while the static provideViewModel lets callers that hold both values skip the
 * providers. In DowndetectorComponent the MainStateSource provider is DoubleCheck-cached, so the
 * MainView is built over the shared instance.
 */
package com.dranenor.mobile4.screens.main.downdetector;

import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics;
import com.dranenor.speedtest.downdetector.presentation.main.MainStateSource;
import com.dranenor.speedtest.downdetector.presentation.main.MainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces MainView through module.provideMainController from a MainStateSource and
 * analytics.
 */
public final class MainViewModelFactory implements Factory<MainView> {
    private final DowndetectorModule module;
    private final Provider<MainStateSource> mainPresenterProvider;
    private final Provider<DowndetectorAnalytics> analyticsProvider;

    private MainViewModelFactory(DowndetectorModule module, Provider<MainStateSource> mainPresenterProvider, Provider<DowndetectorAnalytics> analyticsProvider) {
        this.module = module;
        this.mainPresenterProvider = mainPresenterProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Builds a new MainView on every call; caching, where wanted, comes from wrapping this factory
     * in DoubleCheck.
     */
    public MainView get() {
        return provideViewModel(this.module, this.mainPresenterProvider.get(), this.analyticsProvider.get());
    }

    public static MainViewModelFactory create(DowndetectorModule module, Provider<MainStateSource> mainPresenterProvider, Provider<DowndetectorAnalytics> analyticsProvider) {
        return new MainViewModelFactory(module, mainPresenterProvider, analyticsProvider);
    }

    public static MainView provideViewModel(DowndetectorModule module, MainStateSource presenter, DowndetectorAnalytics analytics) {
        // Throws NullPointerException if the module returns null, so a MainView from here is never
        // null.
        return Preconditions.checkNotNullFromProvides(module.provideMainController(presenter, analytics));
    }
}
