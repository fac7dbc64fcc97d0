/*
 * Wires a DatabaseModule and a Context provider so that each get() fetches the Context and asks
 * module.getAppDatabase for the AppDatabase, with a null result turned into a
 * NullPointerException.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.store.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Supplies the AppDatabase from DatabaseModule.provideDatabase and a Context.
 */
public final class AppDatabaseFactory implements Factory<AppDatabase>
{
	private final DatabaseModule module;

	private final Provider<Context> context;

	private AppDatabaseFactory(DatabaseModule module, Provider<Context> context)
	{
		this.module = module;
		this.context = context;
	}

	public static AppDatabaseFactory create(DatabaseModule module, Provider<Context> context)
	{
		return new AppDatabaseFactory(module, context);
	}

	public static AppDatabase provideAppDatabase(DatabaseModule module, Context context)
	{
		return Preconditions.checkNotNullFromProvides(module.getAppDatabase(context));
	}

	@Override
	public AppDatabase get()
	{
		// No instance is kept here, so whether callers share one AppDatabase depends on what
		// getAppDatabase returns.
		return provideAppDatabase(module, context.get());
	}
}
