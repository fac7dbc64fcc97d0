/*
 * Assembles a SiteRefresher from a SiteListLoader, a SiteDetailUseCase, a SiteRepository, an
 * IndicatorRepository, a HeatmapRepository and an ExtrasAccess by passing them to
 * DowndetectorModule.provideSiteRefresher. create keeps the module and the six providers. get()
 * resolves each provider in declaration order and delegates to the static provideSiteList, which
 * calls the module and rejects a null result. The six values keep the same order through the
 * constructor, create, provideSiteList and the module call, so a new dependency has to go into
 * each list at the same position.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.sitedetail.SiteDetailUseCase;
import com.dranenor.downdetectorcore.business.sitelist.SiteListLoader;
import com.dranenor.downdetectorcore.business.sitelist.SiteRefresher;
import com.dranenor.downdetectorcore.data.repository.HeatmapRepository;
import com.dranenor.downdetectorcore.data.repository.IndicatorRepository;
import com.dranenor.downdetectorcore.data.repository.SiteRepository;
import com.dranenor.downdetectorcore.extras.ExtrasAccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Supplies a SiteRefresher from DowndetectorModule.provideSiteRefresher, using six providers. Field names
 * do not follow their types (reportRepository holds an IndicatorRepository), so wire by type, not
 * by name.
 */
public final class SiteListPresenterFactory implements Factory<SiteRefresher>
{
	private final DowndetectorModule module;

	/**
	 * siteListQuery holds a SiteListLoader, the first argument to provideSiteRefresher.
	 */
	private final Provider<SiteListLoader> siteListQuery;

	private final Provider<SiteDetailUseCase> siteDetailUseCase;

	private final Provider<SiteRepository> siteRepository;

	private final Provider<IndicatorRepository> reportRepository;

	/**
	 * detectorRepository holds a HeatmapRepository, the fifth module argument, placed between the
	 * IndicatorRepository and the ExtrasAccess.
	 */
	private final Provider<HeatmapRepository> detectorRepository;

	private final Provider<ExtrasAccess> extrasProvider;

	private SiteListPresenterFactory(DowndetectorModule module, Provider<SiteListLoader> siteListQuery,
			Provider<SiteDetailUseCase> siteDetailUseCase, Provider<SiteRepository> siteRepository,
			Provider<IndicatorRepository> reportRepository, Provider<HeatmapRepository> detectorRepository,
			Provider<ExtrasAccess> extrasProvider)
	{
		this.module = module;
		this.siteListQuery = siteListQuery;
		this.siteDetailUseCase = siteDetailUseCase;
		this.siteRepository = siteRepository;
		this.reportRepository = reportRepository;
		this.detectorRepository = detectorRepository;
		this.extrasProvider = extrasProvider;
	}

	public static SiteListPresenterFactory create(DowndetectorModule module,
			Provider<SiteListLoader> siteListQuery, Provider<SiteDetailUseCase> siteDetailUseCase,
			Provider<SiteRepository> siteRepository, Provider<IndicatorRepository> reportRepository,
			Provider<HeatmapRepository> detectorRepository, Provider<ExtrasAccess> extrasProvider)
	{
		return new SiteListPresenterFactory(module, siteListQuery, siteDetailUseCase,
				siteRepository, reportRepository, detectorRepository, extrasProvider);
	}

	public static SiteRefresher provideSiteList(DowndetectorModule module, SiteListLoader siteListQuery,
			SiteDetailUseCase siteDetailUseCase, SiteRepository siteRepository,
			IndicatorRepository reportRepository, HeatmapRepository detectorRepository,
			ExtrasAccess extrasProvider)
	{
		// NullPointerException is thrown here if provideSiteRefresher returns null, so get()
		// either returns a SiteRefresher or throws.
		return Preconditions.checkNotNullFromProvides(
				module.provideSiteRefresher(siteListQuery, siteDetailUseCase, siteRepository, reportRepository,
						detectorRepository, extrasProvider));
	}

	@Override
	public SiteRefresher get()
	{
		// Every call resolves all six providers and asks the module again; this class keeps no
		// SiteRefresher.
		return provideSiteList(module, siteListQuery.get(),
				siteDetailUseCase.get(),
				siteRepository.get(),
				reportRepository.get(),
				detectorRepository.get(),
				extrasProvider.get());
	}
}
