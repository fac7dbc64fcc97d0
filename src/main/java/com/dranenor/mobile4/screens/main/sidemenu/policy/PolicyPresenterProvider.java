package com.dranenor.mobile4.screens.main.sidemenu.policy;

import com.dranenor.speedtest.app.AppPolicyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies PolicyInteractor, which the module builds from AppPolicyManager. Each get() fetches the
 * manager and calls the module again.
 */
public final class PolicyPresenterProvider implements Factory<PolicyInteractor> {
    private final Provider<AppPolicyManager> managerProvider;
    private final PolicyModule module;

    private PolicyPresenterProvider(PolicyModule policyModule, Provider<AppPolicyManager> managerProvider) {
        this.module = policyModule;
        this.managerProvider = managerProvider;
    }

    public static PolicyPresenterProvider create(PolicyModule policyModule, Provider<AppPolicyManager> managerProvider) {
        return new PolicyPresenterProvider(policyModule, managerProvider);
    }

    /**
     * The module must not be null, because it is dereferenced directly.
     */
    public static PolicyInteractor provideInteractor(PolicyModule policyModule, AppPolicyManager appPolicyManager) {
        return (PolicyInteractor) Preconditions.checkNotNullFromProvides(policyModule.provideInteractor(appPolicyManager));
    }

    @Override
    public PolicyInteractor get() {
        return provideInteractor(this.module, this.managerProvider.get());
    }
}
