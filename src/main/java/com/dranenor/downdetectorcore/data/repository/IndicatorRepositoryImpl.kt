/*
 * Serves indicator lists for a site cache-first and sends indicator reports tagged with the user's
 * location. Each of the two lookups checks its own list cache keyed by siteId and falls back to
 * the API on a miss. Results are written back through store calls that are not chained into the
 * returned Single. reportIndicator reads the current location when subscribed and passes its
 * coordinates to the API. clear empties both caches, so the next lookups go to the API.
 */
package com.dranenor.downdetectorcore.data.repository

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnBeforeSuccess
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.singleFromFunction
import com.dranenor.downdetectorcore.data.datasources.IndicatorDataSource
import com.dranenor.downdetectorcore.data.datasources.ListCacheDataSource
import com.dranenor.downdetectorcore.data.datasources.DdUserLocationDataSource
import com.dranenor.downdetectorcore.domain.SiteIndicatorForReport
import com.dranenor.downdetectorcore.domain.SiteIndicatorDistribution
import com.dranenor.downdetectorcore.domain.DdO2Position
import com.dranenor.kmm.framework.reaktive.subscribeAndForget

class IndicatorRepositoryImpl(
    private val apiDataSource: IndicatorDataSource,
    private val indicatorDistributionCacheDataSource: ListCacheDataSource<List<SiteIndicatorDistribution>>,
    private val indicatorReportCacheDataSource: ListCacheDataSource<List<SiteIndicatorForReport>>,
    private val locationDataSource: DdUserLocationDataSource
) : IndicatorRepository {

    /**
     * The store step sits inside switchIfEmpty on the API branch, so it runs only after a fetch
     * and a cache hit is delivered without being rewritten.
     */
    override fun retrieveIndicators(siteId: Int): Single<List<SiteIndicatorDistribution>> {
        return indicatorDistributionCacheDataSource.get(siteId)
            .switchIfEmpty(
                apiDataSource.indicatorsForSiteId(siteId)
                    .doOnBeforeSuccess { storeIndicatorDistribution(siteId, it) }
            )
    }

    override fun reportIndicator(
        siteId: Int,
        indicatorName: String,
        indicatorId: Int
    ): Completable {
        // singleFromFunction defers reading the location until subscription, so each subscription
        // reports the position current at that moment. A null location still sends the report,
        // with null lat and lng.
        return singleFromFunction { getLocation() }
            .flatMapCompletable { location ->
                fetchIndicators(siteId, indicatorName, indicatorId, location)
            }
    }

    override fun retrieveIndicatorsToReport(siteId: Int): Single<List<SiteIndicatorForReport>> {
        // Unlike retrieveIndicators, doOnBeforeSuccess is attached after switchIfEmpty, so the
        // list is stored again on cache hits as well as after API fetches.
        return indicatorReportCacheDataSource.get(siteId)
            .switchIfEmpty(apiDataSource.indicatorsToReportForSiteId(siteId))
            .doOnBeforeSuccess { storeIndicatorReport(siteId, it) }
    }

    override fun clear() {
        indicatorDistributionCacheDataSource.clear()
        indicatorReportCacheDataSource.clear()
    }

    private fun getLocation(): DdO2Position? {
        return locationDataSource.currentLocation
    }

    private fun fetchIndicators(
        siteId: Int,
        indicatorName: String,
        indicatorType: Int,
        location: DdO2Position?
    ): Completable {
        return apiDataSource.reportIndicator(
            siteId,
            indicatorName,
            indicatorType,
            location?.lat,
            location?.lng
        )
    }

    private fun storeIndicatorDistribution(siteId: Int, remoteIndicators: List<SiteIndicatorDistribution>) {
        subscribeAndForget(indicatorDistributionCacheDataSource.set(siteId, remoteIndicators))
    }

    private fun storeIndicatorReport(siteId: Int, indicatorsToReport: List<SiteIndicatorForReport>) {
        subscribeAndForget(indicatorReportCacheDataSource.set(siteId, indicatorsToReport))
    }
}
