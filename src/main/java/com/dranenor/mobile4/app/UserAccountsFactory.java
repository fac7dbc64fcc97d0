package com.dranenor.mobile4.app;

import com.dranenor.speedtest.useraccounts.NetworkRegistrationConverter;
import com.dranenor.speedtest.useraccounts.UserAccountApiFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies NetworkRegistrationConverter from ServicesModule.provideUsersApi, built from the
 * UserAccountApiFactory that accountRequestProvider yields.
 */
public final class UserAccountsFactory implements Factory<NetworkRegistrationConverter> {
    private final Provider<UserAccountApiFactory> accountRequestProvider;
    private final ServicesModule module;

    private UserAccountsFactory(ServicesModule servicesModule, Provider<UserAccountApiFactory> accountRequestProvider) {
        this.module = servicesModule;
        this.accountRequestProvider = accountRequestProvider;
    }

    public static UserAccountsFactory create(ServicesModule servicesModule, Provider<UserAccountApiFactory> accountRequestProvider) {
        return new UserAccountsFactory(servicesModule, accountRequestProvider);
    }

    public static NetworkRegistrationConverter provideUserAccounts(ServicesModule servicesModule, UserAccountApiFactory userAccountApiFactory) {
        return (NetworkRegistrationConverter) Preconditions.checkNotNullFromProvides(servicesModule.provideUsersApi(userAccountApiFactory));
    }

    @Override
    public NetworkRegistrationConverter get() {
        // The API factory is read from its provider on each call, and nothing is cached here.
        return provideUserAccounts(this.module, this.accountRequestProvider.get());
    }
}
