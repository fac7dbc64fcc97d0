package com.dranenor.commoncardsframework.topOutage

import com.dranenor.commoncardsframework.speedtest.SpeedTestController
import com.dranenor.commoncardsframework.speedtest.TestEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The top-outages card's data: the store's sites as the states the card binds.
 */
interface TopOutageInteractor {
    fun observeTopOutages(): Flow<TopOutageViewState>
}

/**
 * Sites are not published yet = Loading; an empty list = NoOutages. Links (a tap opening a site)
 * are off while a test runs, so a tap cannot leave a running test.
 */
class TopOutageInteractorImpl(
    private val speedTestController: SpeedTestController,
    private val topOutageStore: TopOutageStore,
) : TopOutageInteractor {

    override fun observeTopOutages(): Flow<TopOutageViewState> {
        val allowLinks = speedTestController.observeState()
            .map { it !is TestEvent.Starting && it !is TestEvent.TestDataEvent }
            .distinctUntilChanged()
        return topOutageStore.sitesState.combine(allowLinks) { sites, links ->
            when (sites) {
                SitesState.None -> TopOutageViewState.Loading(links)
                is SitesState.Error -> TopOutageViewState.Error
                is SitesState.Success -> if (sites.sites.isEmpty()) {
                    TopOutageViewState.NoOutages(links)
                } else {
                    TopOutageViewState.Outages(
                        sites.sites.map { TopOutageSiteViewState(it.id, it.name, it.chartStats, it.status, it.slug) },
                        links
                    )
                }
            }
        }
    }
}
