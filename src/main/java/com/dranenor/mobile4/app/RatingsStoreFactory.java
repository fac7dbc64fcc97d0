/*
 * Produces a RatingResultPublisher from SurveyModule.providesRatingsServiceStarter and a Context
 * resolved on each get(); nothing is stored besides the module and the Context provider.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.data.ratings.RatingResultPublisher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

public final class RatingsStoreFactory implements Factory<RatingResultPublisher>
{
	private final SurveyModule module;

	private final Provider<Context> context;

	private RatingsStoreFactory(SurveyModule module, Provider<Context> context)
	{
		this.module = module;
		this.context = context;
	}

	public static RatingsStoreFactory create(SurveyModule module, Provider<Context> context)
	{
		return new RatingsStoreFactory(module, context);
	}

	public static RatingResultPublisher provideRatingsStore(SurveyModule module, Context context)
	{
		// The null check runs before the cast to RatingResultPublisher, so a null fails with
		// NullPointerException and a value of another class fails with ClassCastException.
		return (RatingResultPublisher)Preconditions.checkNotNullFromProvides(module.providesRatingsServiceStarter(context));
	}

	@Override
	public RatingResultPublisher get()
	{
		return provideRatingsStore(module, context.get());
	}
}
