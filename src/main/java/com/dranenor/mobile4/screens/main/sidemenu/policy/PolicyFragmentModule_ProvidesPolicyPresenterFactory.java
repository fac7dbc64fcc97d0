/*
 * Supplies a PolicyPresenter by resolving a PolicyInteractor on each get(). It passes the
 * interactor, with the stored PolicyFragmentModule, to the static providesPolicyPresenter, which
 * calls the module's providesPolicyPresenter. This factory is where the interactor binding feeds
 * the presenter binding.
 */
package com.dranenor.mobile4.screens.main.sidemenu.policy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PolicyFragmentModule_ProvidesPolicyPresenterFactory implements Factory<PolicyPresenter> {
    private final PolicyFragmentModule module;

    private final Provider<PolicyInteractor> policyInteractorProvider;

    public PolicyFragmentModule_ProvidesPolicyPresenterFactory(PolicyFragmentModule module,
            Provider<PolicyInteractor> policyInteractorProvider) {
        this.module = module;
        this.policyInteractorProvider = policyInteractorProvider;
    }

    @Override
    public PolicyPresenter get() {
        return providesPolicyPresenter(module, policyInteractorProvider.get());
    }

    public static PolicyFragmentModule_ProvidesPolicyPresenterFactory create(PolicyFragmentModule module,
            Provider<PolicyInteractor> policyInteractorProvider) {
        return new PolicyFragmentModule_ProvidesPolicyPresenterFactory(module, policyInteractorProvider);
    }

    public static PolicyPresenter providesPolicyPresenter(PolicyFragmentModule instance,
            PolicyInteractor policyInteractor) {
        // A null presenter from the module becomes a NullPointerException here instead of a null
        // return value.
        return Preconditions.checkNotNullFromProvides(instance.providesPolicyPresenter(policyInteractor));
    }
}
