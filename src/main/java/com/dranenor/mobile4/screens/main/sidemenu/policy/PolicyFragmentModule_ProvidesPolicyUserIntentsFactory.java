/*
 * Supplies PolicyUserIntents built by PolicyFragmentModule from a
 * SideMenuWebViewNavigationManager. get() resolves the navigation manager from its provider on
 * every call and passes it, with the stored module, to the static providesPolicyUserIntents.
 * create() and the constructor only store the module and the provider, so no navigation manager is
 * requested until get() runs.
 */
package com.dranenor.mobile4.screens.main.sidemenu.policy;

import com.dranenor.mobile4.app.SideMenuWebViewNavigationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PolicyFragmentModule_ProvidesPolicyUserIntentsFactory implements
        Factory<PolicyUserIntents> {
    private final PolicyFragmentModule module;

    private final Provider<SideMenuWebViewNavigationManager> sideMenuNavigationManagerProvider;

    public PolicyFragmentModule_ProvidesPolicyUserIntentsFactory(PolicyFragmentModule module,
            Provider<SideMenuWebViewNavigationManager> sideMenuNavigationManagerProvider) {
        this.module = module;
        this.sideMenuNavigationManagerProvider = sideMenuNavigationManagerProvider;
    }

    @Override
    public PolicyUserIntents get() {
        return providesPolicyUserIntents(module, sideMenuNavigationManagerProvider.get());
    }

    public static PolicyFragmentModule_ProvidesPolicyUserIntentsFactory create(PolicyFragmentModule module,
            Provider<SideMenuWebViewNavigationManager> sideMenuNavigationManagerProvider) {
        return new PolicyFragmentModule_ProvidesPolicyUserIntentsFactory(module,
                sideMenuNavigationManagerProvider);
    }

    public static PolicyUserIntents providesPolicyUserIntents(PolicyFragmentModule instance,
            SideMenuWebViewNavigationManager sideMenuNavigationManager) {
        // The module's result is checked for null, and a null raises NullPointerException, so the
        // return value is never null.
        return Preconditions.checkNotNullFromProvides(instance.providesPolicyUserIntents(sideMenuNavigationManager));
    }
}
