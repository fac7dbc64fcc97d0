/*
 * Creates the NetworkClient by passing a freshly resolved Context to
 * AppModule.provideAppNetworkClient, with get() delegating to the static provideNetworkClient and
 * no instance kept between calls.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.data.network.NetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

public final class NetworkClientFactory implements Factory<NetworkClient>
{
	private final AppModule appComponent;

	private final Provider<Context> context;

	private NetworkClientFactory(AppModule appComponent, Provider<Context> context)
	{
		this.appComponent = appComponent;
		this.context = context;
	}

	/**
	 * The constructor is private, so this is the only way to build the factory from outside the
	 * class.
	 */
	public static NetworkClientFactory create(AppModule appComponent, Provider<Context> context)
	{
		return new NetworkClientFactory(appComponent, context);
	}

	public static NetworkClient provideNetworkClient(AppModule appComponent, Context context)
	{
		// A null NetworkClient from the module is turned into a NullPointerException here.
		return Preconditions.checkNotNullFromProvides(appComponent.provideAppNetworkClient(context));
	}

	@Override
	public NetworkClient get()
	{
		return provideNetworkClient(appComponent, context.get());
	}
}
