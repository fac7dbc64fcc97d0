/*
 * Supplies a PolicyInteractor that PolicyFragmentModule builds from an AppVersionManagerRx and a
 * VpnFeaturePolicy. The factory holds the module and two providers. get() resolves the version
 * manager and then the VPN policy, in argument order, and passes both to the static
 * providePolicyInteractor. That method delegates to the module method of the same name and rejects
 * a null result. Because the static method needs no factory, a caller holding both inputs can
 * build the interactor directly.
 */
package com.dranenor.mobile4.screens.main.sidemenu.policy;

import com.dranenor.speedtest.app.AppVersionManagerRx;
import com.dranenor.speedtest.vpn.VpnFeaturePolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PolicyFragmentModule_ProvidePolicyInteractorFactory implements Factory<PolicyInteractor> {
        private final PolicyFragmentModule module;

        private final Provider<AppVersionManagerRx> appVersionManagerRxProvider;

        private final Provider<VpnFeaturePolicy> vpnFeaturePolicyProvider;

        public PolicyFragmentModule_ProvidePolicyInteractorFactory(PolicyFragmentModule module,
                Provider<AppVersionManagerRx> appVersionManagerRxProvider, Provider<VpnFeaturePolicy> vpnFeaturePolicyProvider) {
            this.module = module;
            this.appVersionManagerRxProvider = appVersionManagerRxProvider;
            this.vpnFeaturePolicyProvider = vpnFeaturePolicyProvider;
        }

        @Override
        public PolicyInteractor get() {
            return providePolicyInteractor(module, appVersionManagerRxProvider.get(), vpnFeaturePolicyProvider.get());
        }

        public static PolicyFragmentModule_ProvidePolicyInteractorFactory create(PolicyFragmentModule module,
                Provider<AppVersionManagerRx> appVersionManagerRxProvider,
                Provider<VpnFeaturePolicy> vpnFeaturePolicyProvider) {
            return new PolicyFragmentModule_ProvidePolicyInteractorFactory(module, appVersionManagerRxProvider,
                    vpnFeaturePolicyProvider);
        }

        public static PolicyInteractor providePolicyInteractor(PolicyFragmentModule instance,
                AppVersionManagerRx appVersionManagerRx,
                VpnFeaturePolicy vpnFeaturePolicy) {
            // checkNotNullFromProvides raises NullPointerException on a null interactor from the
            // module, so this method returns a non-null value or throws.
            return Preconditions.checkNotNullFromProvides(instance.providePolicyInteractor(appVersionManagerRx, vpnFeaturePolicy));
        }
}
