package com.dranenor.mobile4.screens.main.sidemenu.policy;

import com.dranenor.mobile4.app.NavigationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies PolicyUserIntents, which the module builds from NavigationManager. Each get() fetches
 * the navigation manager and builds through the module again.
 */
public final class PolicyConfigProvider implements Factory<PolicyUserIntents> {
    private final Provider<NavigationManager> navigationManagerProvider;
    private final PolicyModule module;

    private PolicyConfigProvider(PolicyModule policyModule, Provider<NavigationManager> navigationManagerProvider) {
        this.module = policyModule;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static PolicyConfigProvider create(PolicyModule policyModule, Provider<NavigationManager> navigationManagerProvider) {
        return new PolicyConfigProvider(policyModule, navigationManagerProvider);
    }

    /**
     * The module must not be null. The navigation manager is passed to it unchanged.
     */
    public static PolicyUserIntents provideUserIntents(PolicyModule policyModule, NavigationManager navigationManager) {
        return (PolicyUserIntents) Preconditions.checkNotNullFromProvides(policyModule.provideUserIntents(navigationManager));
    }

    @Override
    public PolicyUserIntents get() {
        return provideUserIntents(this.module, this.navigationManagerProvider.get());
    }
}
