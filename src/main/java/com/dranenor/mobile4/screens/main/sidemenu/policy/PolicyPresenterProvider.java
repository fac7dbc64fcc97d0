/*
 * Builds PolicyInteractor for the policy screen from an AppVersionManagerRx and a
 * VpnFeaturePolicy. create stores the two providers with the module. get() resolves them and calls
 * provideInteractor, which delegates to the module and null-checks the result.
 */
package com.dranenor.mobile4.screens.main.sidemenu.policy;

import com.dranenor.speedtest.app.AppVersionManagerRx;
import com.dranenor.speedtest.vpn.VpnFeaturePolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies PolicyInteractor, which the module builds from the app version and the VPN policy. Each
 * get() fetches both and calls the module again.
 */
public final class PolicyPresenterProvider implements Factory<PolicyInteractor> {
    private final Provider<AppVersionManagerRx> managerProvider;
    private final Provider<VpnFeaturePolicy> vpnFeaturePolicyProvider;
    private final PolicyModule module;

    private PolicyPresenterProvider(PolicyModule policyModule, Provider<AppVersionManagerRx> managerProvider,
            Provider<VpnFeaturePolicy> vpnFeaturePolicyProvider) {
        this.module = policyModule;
        this.managerProvider = managerProvider;
        this.vpnFeaturePolicyProvider = vpnFeaturePolicyProvider;
    }

    public static PolicyPresenterProvider create(PolicyModule policyModule, Provider<AppVersionManagerRx> managerProvider,
            Provider<VpnFeaturePolicy> vpnFeaturePolicyProvider) {
        return new PolicyPresenterProvider(policyModule, managerProvider, vpnFeaturePolicyProvider);
    }

    /**
     * Static, so it needs no factory instance. It throws NullPointerException if the module
     * returns null.
     */
    public static PolicyInteractor provideInteractor(PolicyModule policyModule, AppVersionManagerRx appPolicyManager,
            VpnFeaturePolicy vpnFeaturePolicy) {
        return Preconditions.checkNotNullFromProvides(policyModule.provideInteractor(appPolicyManager, vpnFeaturePolicy));
    }

    @Override
    public PolicyInteractor get() {
        // The app version manager is resolved before the VPN policy, following argument order.
        return provideInteractor(this.module, this.managerProvider.get(), this.vpnFeaturePolicyProvider.get());
    }
}
