/*
 * Passes a PartialFailedConfigStorage, taken from its provider on each get(), to
 * AppModule.providesDefaultPartialFailedConfig and returns the resulting PartialFailedConfig. The
 * module call sits in the static provideEngineRunner, so it can be used without an instance of
 * this factory.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.PartialFailedConfig;
import com.dranenor.speedtestengine.reporting.PartialFailedConfigStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Supplies an PartialFailedConfig from AppModule.provideReportingEngineRunner, given
 * PartialFailedConfigStorage.
 */
public final class ReportingEngineFactory implements Factory<PartialFailedConfig>
{
	private final AppModule appComponent;

	/**
	 * reportRequest holds a PartialFailedConfigStorage, and its value is the single argument the
	 * module needs.
	 */
	private final Provider<PartialFailedConfigStorage> reportRequest;

	private ReportingEngineFactory(AppModule appComponent, Provider<PartialFailedConfigStorage> reportRequest)
	{
		this.appComponent = appComponent;
		this.reportRequest = reportRequest;
	}

	public static ReportingEngineFactory create(AppModule appComponent,
			Provider<PartialFailedConfigStorage> reportRequest)
	{
		return new ReportingEngineFactory(appComponent, reportRequest);
	}

	public static PartialFailedConfig provideEngineRunner(AppModule appComponent,
			PartialFailedConfigStorage reportRequest)
	{
		// A null PartialFailedConfig from the module becomes a NullPointerException here.
		return Preconditions.checkNotNullFromProvides(
				appComponent.providesDefaultPartialFailedConfig(reportRequest));
	}

	@Override
	public PartialFailedConfig get()
	{
		// Resolves PartialFailedConfigStorage and calls the module each time. This class keeps no
		// runner.
		return provideEngineRunner(appComponent, reportRequest.get());
	}
}
