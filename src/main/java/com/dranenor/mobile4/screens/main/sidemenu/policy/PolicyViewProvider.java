/*
 * Supplies PolicyPresenter by handing the PolicyInteractor from its provider to the module's
 * providePresenter on every get().
 */
package com.dranenor.mobile4.screens.main.sidemenu.policy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PolicyViewProvider implements Factory<PolicyPresenter> {
    private final Provider<PolicyInteractor> interactorProvider;
    private final PolicyModule module;

    private PolicyViewProvider(PolicyModule policyModule, Provider<PolicyInteractor> interactorProvider) {
        this.module = policyModule;
        this.interactorProvider = interactorProvider;
    }

    public static PolicyViewProvider create(PolicyModule policyModule, Provider<PolicyInteractor> interactorProvider) {
        return new PolicyViewProvider(policyModule, interactorProvider);
    }

    /**
     * A null from the module is turned into a NullPointerException. Being static, it can be called
     * with an interactor that is already resolved.
     */
    public static PolicyPresenter providePresenter(PolicyModule policyModule, PolicyInteractor policyInteractor) {
        return Preconditions.checkNotNullFromProvides(policyModule.providePresenter(policyInteractor));
    }

    @Override
    public PolicyPresenter get() {
        return providePresenter(this.module, this.interactorProvider.get());
    }
}
