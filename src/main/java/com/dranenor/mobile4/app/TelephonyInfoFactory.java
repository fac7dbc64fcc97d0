/*
 * Resolves a Context on each get() and passes it to
 * AppModule.providesSubscriptionManagerReportFactory, returning the
 * SubscriptionManagerReportFactory that the module builds. The static provideTelephonyInfo holds
 * the module call and its null check, so it works without a factory instance.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.models.telephony.SubscriptionManagerReportFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Supplies SubscriptionManagerReportFactory from AppModule.provideTelephony and a Context.
 */
public final class TelephonyInfoFactory implements Factory<SubscriptionManagerReportFactory>
{
	private final AppModule appComponent;

	private final Provider<Context> context;

	private TelephonyInfoFactory(AppModule appComponent, Provider<Context> context)
	{
		this.appComponent = appComponent;
		this.context = context;
	}

	public static TelephonyInfoFactory create(AppModule appComponent, Provider<Context> context)
	{
		return new TelephonyInfoFactory(appComponent, context);
	}

	public static SubscriptionManagerReportFactory provideTelephonyInfo(AppModule appComponent, Context context)
	{
		// Throws NullPointerException if the module returns null, so get() never yields a null
		// report factory.
		return Preconditions.checkNotNullFromProvides(appComponent.providesSubscriptionManagerReportFactory(context));
	}

	@Override
	public SubscriptionManagerReportFactory get()
	{
		return provideTelephonyInfo(appComponent, context.get());
	}
}
