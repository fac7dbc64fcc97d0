/*
 * Supplies a StorageReport2.StorageReportCollector by passing a Context, resolved on each get(),
 * to AppModule.providesStorageReport_Factory. The static provideReportModel holds that call and
 * its null check.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.models.StorageReport2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

public final class ReportModelFactory implements Factory<StorageReport2.StorageReportCollector>
{
	private final AppModule appComponent;

	private final Provider<Context> context;

	private ReportModelFactory(AppModule appComponent, Provider<Context> context)
	{
		this.appComponent = appComponent;
		this.context = context;
	}

	public static ReportModelFactory create(AppModule appComponent, Provider<Context> context)
	{
		return new ReportModelFactory(appComponent, context);
	}

	public static StorageReport2.StorageReportCollector provideReportModel(AppModule appComponent,
			Context context)
	{
		// Throws NullPointerException if the module returns null, so get() never hands back a null
		// collector.
		return Preconditions.checkNotNullFromProvides(
				appComponent.providesStorageReport_Factory(context));
	}

	@Override
	public StorageReport2.StorageReportCollector get()
	{
		return provideReportModel(appComponent, context.get());
	}
}
