package com.dranenor.mobile4.screens.main.downdetector;

import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorPresenter2;
import com.dranenor.speedtest.downdetector.presentation.main.MainViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Each get() reads a view model from the provider and asks the module for a new presenter.
 */
public final class SitePresenterFactory implements Factory<DowndetectorPresenter2> {
    private final DowndetectorModule module;
    private final Provider<MainViewModel> viewModelProvider;

    private SitePresenterFactory(DowndetectorModule module, Provider<MainViewModel> viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    public DowndetectorPresenter2 get() {
        return providePresenter(this.module, (MainViewModel)this.viewModelProvider.get());
    }

    public static SitePresenterFactory create(DowndetectorModule module, Provider<MainViewModel> viewModelProvider) {
        return new SitePresenterFactory(module, viewModelProvider);
    }

    /**
     * Static form for callers that already hold a MainViewModel.
     */
    public static DowndetectorPresenter2 providePresenter(DowndetectorModule module, MainViewModel viewModel) {
        return (DowndetectorPresenter2)Preconditions.checkNotNullFromProvides(module.providePresenter(viewModel));
    }
}
