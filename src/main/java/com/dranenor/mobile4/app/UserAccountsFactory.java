/*
 * Wires UserApiProvider into the graph: get() resolves the VpnApiProvider provider and passes it,
 * with the stored VpnModule, to the static provideUserAccounts.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.vpn.UserApiProvider;
import com.dranenor.speedtest.vpn.VpnApiProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies UserApiProvider from VpnModule.provideUsersApi, built from the
 * VpnApiProvider that accountRequestProvider yields.
 */
public final class UserAccountsFactory implements Factory<UserApiProvider> {
    private final Provider<VpnApiProvider> accountRequestProvider;
    private final VpnModule module;

    /**
     * The servicesModule parameter is a VpnModule.
     */
    private UserAccountsFactory(VpnModule servicesModule, Provider<VpnApiProvider> accountRequestProvider) {
        this.module = servicesModule;
        this.accountRequestProvider = accountRequestProvider;
    }

    public static UserAccountsFactory create(VpnModule servicesModule, Provider<VpnApiProvider> accountRequestProvider) {
        return new UserAccountsFactory(servicesModule, accountRequestProvider);
    }

    public static UserApiProvider provideUserAccounts(VpnModule servicesModule, VpnApiProvider userAccountApiFactory) {
        // The module method actually called is providesUserApiProvider; checkNotNullFromProvides
        // turns a null result into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(servicesModule.providesUserApiProvider(userAccountApiFactory));
    }

    @Override
    public UserApiProvider get() {
        // Each call resolves the provider and asks the module again.
        return provideUserAccounts(this.module, this.accountRequestProvider.get());
    }
}
