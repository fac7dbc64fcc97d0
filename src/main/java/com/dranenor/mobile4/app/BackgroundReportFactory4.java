/*
 * Assembles a BGReportManager from a BGReportSettings2, an Executor, a ReportBuilderFactory, a
 * BGReportJobScheduler and a BGReportCreatePolicy by passing them to
 * AppModule.provideBGReportManager. get() resolves the five providers in declaration order and
 * delegates to the static provideBackgroundReportManager, which callers holding ready values can
 * invoke directly. No result is stored, so each get() asks the module again.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.ReportBuilderFactory;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportCreatePolicy;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportJobScheduler;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportSettings2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

import java.util.concurrent.Executor;

/**
 * Supplies a BGReportManager from AppModule.provideBGReportManager, using five providers. Field
 * names do not follow their types (reportSource holds BGReportSettings2, reportGate a
 * BGReportJobScheduler), so wire by type.
 */
public final class BackgroundReportFactory4 implements Factory<BGReportManager>
{
	private final AppModule appComponent;

	private final Provider<BGReportSettings2> reportSource;

	private final Provider<Executor> executor;

	/**
	 * reportDelivery holds a ReportBuilderFactory, and its place as the third argument must match
	 * the parameter order of provideBGReportManager.
	 */
	private final Provider<ReportBuilderFactory> reportDelivery;

	private final Provider<BGReportJobScheduler> reportGate;

	private final Provider<BGReportCreatePolicy> createPolicy;

	private BackgroundReportFactory4(AppModule appComponent, Provider<BGReportSettings2> reportSource, Provider<Executor> executor, Provider<ReportBuilderFactory> reportDelivery, Provider<BGReportJobScheduler> reportGate, Provider<BGReportCreatePolicy> createPolicy)
	{
		this.appComponent = appComponent;
		this.reportSource = reportSource;
		this.executor = executor;
		this.reportDelivery = reportDelivery;
		this.reportGate = reportGate;
		this.createPolicy = createPolicy;
	}

	public static BackgroundReportFactory4 create(AppModule appComponent, Provider<BGReportSettings2> reportSource, Provider<Executor> executor, Provider<ReportBuilderFactory> reportDelivery, Provider<BGReportJobScheduler> reportGate, Provider<BGReportCreatePolicy> createPolicy)
	{
		return new BackgroundReportFactory4(appComponent, reportSource, executor, reportDelivery, reportGate, createPolicy);
	}

	public static BGReportManager provideBackgroundReportManager(AppModule appComponent, BGReportSettings2 reportSource, Executor executor, ReportBuilderFactory reportDelivery, BGReportJobScheduler reportGate, BGReportCreatePolicy createPolicy)
	{
		// A null from provideBGReportManager throws NullPointerException instead of being
		// returned.
		return Preconditions.checkNotNullFromProvides(appComponent.provideBGReportManager(reportSource, executor, reportDelivery, reportGate, createPolicy));
	}

	@Override
	public BGReportManager get()
	{
		// Every provider is resolved on each call, left to right, so a provider with side effects
		// runs once per get().
		return provideBackgroundReportManager(appComponent, reportSource.get(), executor.get(), reportDelivery.get(), reportGate.get(), createPolicy.get());
	}
}
