/*
 * Dagger factory for DowndetectorPresenter2 from a single MainView provider: create() stores it,
 * and get() resolves it on every call and passes it to module.providePresenter.
 */
package com.dranenor.mobile4.screens.main.downdetector;

import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorPresenter2;
import com.dranenor.speedtest.downdetector.presentation.main.MainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SitePresenterFactory implements Factory<DowndetectorPresenter2> {
    private final DowndetectorModule module;
    private final Provider<MainView> viewModelProvider;

    private SitePresenterFactory(DowndetectorModule module, Provider<MainView> viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * In DowndetectorComponent this runs once per component, since the factory is wrapped in
     * DoubleCheck.
     */
    public DowndetectorPresenter2 get() {
        return providePresenter(this.module, this.viewModelProvider.get());
    }

    public static SitePresenterFactory create(DowndetectorModule module, Provider<MainView> viewModelProvider) {
        return new SitePresenterFactory(module, viewModelProvider);
    }

    /**
     * Static form for callers that already hold a MainView.
     */
    public static DowndetectorPresenter2 providePresenter(DowndetectorModule module, MainView viewModel) {
        // A null result from the module throws NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(module.providePresenter(viewModel));
    }
}
