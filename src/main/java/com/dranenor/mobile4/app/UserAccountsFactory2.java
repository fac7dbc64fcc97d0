/*
 * Turns an ApiClient into a VpnApiProvider by calling VpnModule.providesVpnApiProvider, with the
 * ApiClient resolved from its provider on every get() and no result kept in this class.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.vpn.VpnApiProvider;
import com.dranenor.speedtestapi.invoker.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Supplies a VpnApiProvider from VpnModule.provideUsersApiClient, given an ApiClient.
 */
public final class UserAccountsFactory2 implements Factory<VpnApiProvider>
{
	/**
	 * The VpnModule instance, stored under the name accountComponent; its providesVpnApiProvider
	 * does the building.
	 */
	private final VpnModule accountComponent;

	private final Provider<ApiClient> apiClient;

	private UserAccountsFactory2(VpnModule accountComponent, Provider<ApiClient> apiClient)
	{
		this.accountComponent = accountComponent;
		this.apiClient = apiClient;
	}

	public static UserAccountsFactory2 create(VpnModule accountComponent, Provider<ApiClient> apiClient)
	{
		return new UserAccountsFactory2(accountComponent, apiClient);
	}

	public static VpnApiProvider provideUserAccounts(VpnModule accountComponent,
			ApiClient apiClient)
	{
		// A null from providesVpnApiProvider is turned into a NullPointerException.
		return Preconditions.checkNotNullFromProvides(
				accountComponent.providesVpnApiProvider(apiClient));
	}

	@Override
	public VpnApiProvider get()
	{
		return provideUserAccounts(accountComponent, apiClient.get());
	}
}
