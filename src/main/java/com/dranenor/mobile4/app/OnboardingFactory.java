/*
 * Yields an OnboardingStore by giving AppModule.provideOnboarding the Context from its provider,
 * resolved again on every get(); the factory itself stores only the module and that provider.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.data.onboarding.OnboardingStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

public final class OnboardingFactory implements Factory<OnboardingStore>
{
	private final AppModule appComponent;

	private final Provider<Context> context;

	private OnboardingFactory(AppModule appComponent, Provider<Context> context)
	{
		this.appComponent = appComponent;
		this.context = context;
	}

	public static OnboardingFactory create(AppModule appComponent, Provider<Context> context)
	{
		return new OnboardingFactory(appComponent, context);
	}

	public static OnboardingStore provideOnboardingStore(AppModule appComponent, Context context)
	{
		// Throws NullPointerException instead of returning null when provideOnboarding yields no
		// store.
		return Preconditions.checkNotNullFromProvides(appComponent.provideOnboarding(context));
	}

	@Override
	public OnboardingStore get()
	{
		return provideOnboardingStore(appComponent, context.get());
	}
}
