package com.dranenor.downdetectorcore.data.repository

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.single.Single
import com.dranenor.downdetectorcore.domain.SiteIndicatorDistribution
import com.dranenor.downdetectorcore.domain.SiteIndicatorForReport

/**
 * Repository for retrieving site indicators.
 */
interface IndicatorRepository {

    /**
     * Retrieve indicators for the provided siteId.
     *
     * @param siteId identifier for site
     * @return Single<List<SiteIndicatorDistribution>> with distributions
     */
    fun retrieveIndicators(siteId: Int): Single<List<SiteIndicatorDistribution>>

    /**
     * Retrieve indicators available for reporting for the provided siteId.
     *
     * Note: these are not the same indicators as the ones from [retrieveIndicators], despite containing similar data.
     *
     * @param siteId identifier for site
     * @return Single<List<SiteIndicatorForReport>> with list of indicators available for reporting
     */
    fun retrieveIndicatorsToReport(siteId: Int): Single<List<SiteIndicatorForReport>>

    /**
     * Report an indicator for the provided siteId.
     */
    fun reportIndicator(siteId: Int, indicatorName: String, indicatorId: Int): Completable

    /**
     * Clear any internal caches.
     */
    fun clear()
}
