package com.dranenor.mobile4.app;

import com.dranenor.speedtest.useraccounts.UserAccountApiFactory;
import com.dranenor.speedtestapi.invoker.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Supplies a UserAccountApiFactory from ServicesModule.provideUsersApiClient, given an ApiClient.
 */
public final class UserAccountsFactory2 implements Factory<UserAccountApiFactory>
{
	private final ServicesModule accountComponent;

	private final Provider<ApiClient> apiClient;

	private UserAccountsFactory2(ServicesModule accountComponent, Provider<ApiClient> apiClient)
	{
		this.accountComponent = accountComponent;
		this.apiClient = apiClient;
	}

	public static UserAccountsFactory2 create(ServicesModule accountComponent, Provider<ApiClient> apiClient)
	{
		return new UserAccountsFactory2(accountComponent, apiClient);
	}

	public static UserAccountApiFactory provideUserAccounts(ServicesModule accountComponent,
			ApiClient apiClient)
	{
		// A null from provideUsersApiClient throws NullPointerException here.
		return (UserAccountApiFactory)Preconditions.checkNotNullFromProvides(
				accountComponent.provideUsersApiClient(apiClient));
	}

	@Override
	public UserAccountApiFactory get()
	{
		// Each call resolves the ApiClient provider afresh and calls the module again. This class
		// holds no instance.
		return provideUserAccounts(accountComponent, (ApiClient)apiClient.get());
	}
}
