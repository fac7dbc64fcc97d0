/*
 * Turns a SideMenuWebViewNavigationManager into PolicyUserIntents through PolicyModule for the
 * policy screen. The navigation manager provider is only stored at creation and is resolved in
 * get().
 */
package com.dranenor.mobile4.screens.main.sidemenu.policy;

import com.dranenor.mobile4.app.SideMenuWebViewNavigationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies PolicyUserIntents, which the module builds from SideMenuWebViewNavigationManager. Each get() fetches
 * the navigation manager and builds through the module again.
 */
public final class PolicyConfigProvider implements Factory<PolicyUserIntents> {
    private final Provider<SideMenuWebViewNavigationManager> navigationManagerProvider;
    private final PolicyModule module;

    private PolicyConfigProvider(PolicyModule policyModule, Provider<SideMenuWebViewNavigationManager> navigationManagerProvider) {
        this.module = policyModule;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static PolicyConfigProvider create(PolicyModule policyModule, Provider<SideMenuWebViewNavigationManager> navigationManagerProvider) {
        return new PolicyConfigProvider(policyModule, navigationManagerProvider);
    }

    /**
     * The module's result is null-checked, so a null becomes a NullPointerException rather than an
     * injected null.
     */
    public static PolicyUserIntents provideUserIntents(PolicyModule policyModule, SideMenuWebViewNavigationManager navigationManager) {
        return Preconditions.checkNotNullFromProvides(policyModule.provideUserIntents(navigationManager));
    }

    @Override
    public PolicyUserIntents get() {
        return provideUserIntents(this.module, this.navigationManagerProvider.get());
    }
}
