/*
 * Produces an IndicatorReportApi by resolving an IndicatorRepository and an ExtrasAccess and
 * passing them to DowndetectorModule.provideReportApi. create keeps the module and both providers.
 * get() resolves them on each call and routes through the static provideIndicatorReportApi, so
 * this class caches no IndicatorReportApi.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.report.IndicatorReportApi;
import com.dranenor.downdetectorcore.data.repository.IndicatorRepository;
import com.dranenor.downdetectorcore.extras.ExtrasAccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Supplies an IndicatorReportApi from DowndetectorModule.provideReportApi, using an IndicatorRepository
 * and ExtrasAccess. The field reportRepository holds the IndicatorRepository.
 */
public final class ReportBusinessFactory implements Factory<IndicatorReportApi>
{
	private final DowndetectorModule module;

	private final Provider<IndicatorRepository> reportRepository;

	/**
	 * Provider of the ExtrasAccess; it is resolved after the repository on each get(), matching
	 * the module's second parameter.
	 */
	private final Provider<ExtrasAccess> extrasProvider;

	private ReportBusinessFactory(DowndetectorModule module, Provider<IndicatorRepository> reportRepository,
			Provider<ExtrasAccess> extrasProvider)
	{
		this.module = module;
		this.reportRepository = reportRepository;
		this.extrasProvider = extrasProvider;
	}

	public static ReportBusinessFactory create(DowndetectorModule module,
			Provider<IndicatorRepository> reportRepository, Provider<ExtrasAccess> extrasProvider)
	{
		return new ReportBusinessFactory(module, reportRepository, extrasProvider);
	}

	public static IndicatorReportApi provideIndicatorReportApi(DowndetectorModule module,
			IndicatorRepository reportRepository, ExtrasAccess extrasProvider)
	{
		// A null from provideReportApi surfaces as a NullPointerException instead of a null
		// IndicatorReportApi.
		return Preconditions.checkNotNullFromProvides(
				module.provideReportApi(reportRepository, extrasProvider));
	}

	@Override
	public IndicatorReportApi get()
	{
		return provideIndicatorReportApi(module, reportRepository.get(),
				extrasProvider.get());
	}
}
