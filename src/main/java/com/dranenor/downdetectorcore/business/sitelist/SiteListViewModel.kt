/*
 * Filters the repository's current site list by a search query and publishes the result as
 * SearchInSiteListState. The init block combines the site list with the latest query, so a change
 * to either reruns the filter, and repeated results are dropped before they reach stateSubject.
 * execute only feeds new query text into that pipeline.
 */
package com.dranenor.downdetectorcore.business.sitelist

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.combineLatest
import com.badoo.reaktive.observable.distinctUntilChanged
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.downdetectorcore.data.repository.SiteRepository
import com.dranenor.downdetectorcore.domain.Site
import com.dranenor.downdetectorcore.extras.DisposableScope
import com.dranenor.kmm.framework.reaktive.alarmingObserverOf

class SiteListViewModel(siteRepository: SiteRepository, scope: DisposableScope) : SiteSearch {

    /**
     * Starts as Idle so subscribers get a state before any query or site list arrives.
     */
    private val stateSubject = BehaviorSubject<SearchInSiteListState>(SearchInSiteListState.Idle)
    override val state: Observable<SearchInSiteListState> = stateSubject

    /**
     * Starts empty, which filterSites maps to Idle.
     */
    private val querySubject = BehaviorSubject("")

    init {
        combineLatest(
            siteRepository.currentSiteList, 
            querySubject
        ) { sites: List<Site>, query: CharSequence -> filterSites(sites, query) }
            .distinctUntilChanged()
            .subscribe(alarmingObserverOf(scope.createDisposable()) { newState: SearchInSiteListState ->
                stateSubject.onNext(newState)
            })
    }

    override fun execute(query: String) {
        // A repeated query is skipped, so combineLatest does not rerun the filter.
        if (querySubject.value == query) {
            return
        }
        querySubject.onNext(query)
    }

    companion object {
        private fun filterSites(
            sites: List<Site>,
            s: CharSequence
        ): SearchInSiteListState {
            if (s.isEmpty()) {
                return SearchInSiteListState.Idle
            }

            // Case-insensitive substring match on the name, so query "ab" matches both "Abc" and
            // "CAB".
            val searchResult = sites.filter { site ->
                site.name.contains(s, ignoreCase = true)
            }

            return SearchInSiteListState.Searching(searchResult)
        }
    }
}
