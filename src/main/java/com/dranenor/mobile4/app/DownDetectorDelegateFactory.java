/*
 * Supplies the NavigationDelegateSelector by passing the tab bar navigation manager, the
 * Downdetector repository and a DisplayLayout to DowndetectorModule.createDelegate. create
 * captures the module and three providers. get() resolves them in the order navigation,
 * repository, layout and hands the values to the static provideDelegate, which rejects a null
 * result with NullPointerException through Dagger's Preconditions.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.downdetector.DownDetectorRepository;
import com.dranenor.mobile4.screens.main.downdetector.navigation.delegates.NavigationDelegateSelector;
import com.dranenor.mobile4.screens.main.navigation.TabBarNavigationManager;
import com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies NavigationDelegateSelector from DowndetectorModule. Field names do not match their types:
 * presenterProvider yields the repository and downDetectorProvider yields the presenter.
 */
public final class DownDetectorDelegateFactory implements Factory<NavigationDelegateSelector> {
    private final Provider<TabBarNavigationManager> navigationProvider;
    private final DowndetectorModule module;
    private final Provider<DownDetectorRepository> presenterProvider;
    private final Provider<DisplayLayout> downDetectorProvider;

    /**
     * The module arrives under the parameter name pageSeeder and is stored as module. It is the
     * only argument that is not a Provider, and it is used as is on every get().
     */
    private DownDetectorDelegateFactory(DowndetectorModule pageSeeder, Provider<TabBarNavigationManager> navigationProvider, Provider<DownDetectorRepository> presenterProvider, Provider<DisplayLayout> downDetectorProvider) {
        this.module = pageSeeder;
        this.navigationProvider = navigationProvider;
        this.presenterProvider = presenterProvider;
        this.downDetectorProvider = downDetectorProvider;
    }

    public static DownDetectorDelegateFactory create(DowndetectorModule pageSeeder, Provider<TabBarNavigationManager> navigationProvider, Provider<DownDetectorRepository> presenterProvider, Provider<DisplayLayout> downDetectorProvider) {
        return new DownDetectorDelegateFactory(pageSeeder, navigationProvider, presenterProvider, downDetectorProvider);
    }

    /**
     * Can be called directly with resolved objects; the mainPresenter parameter is a DisplayLayout
     * and is passed third to createDelegate.
     */
    public static NavigationDelegateSelector provideDelegate(DowndetectorModule pageSeeder, TabBarNavigationManager tabBarNavigationManager, DownDetectorRepository downDetectorRepository, DisplayLayout mainPresenter) {
        return Preconditions.checkNotNullFromProvides(pageSeeder.createDelegate(tabBarNavigationManager, downDetectorRepository, mainPresenter));
    }

    @Override
    public NavigationDelegateSelector get() {
        // The providers are resolved anew on each call, so createDelegate runs once per get().
        return provideDelegate(this.module, this.navigationProvider.get(), this.presenterProvider.get(), this.downDetectorProvider.get());
    }
}
