/*
 * Filters the repository's current site list by a case-insensitive name query and publishes the
 * result as search state, dropping consecutive equal states.
 */
package com.dranenor.downdetectorcore.business.sitelist

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.combineLatest
import com.badoo.reaktive.observable.distinctUntilChanged
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.downdetectorcore.data.repository.SiteRepository
import com.dranenor.downdetectorcore.extras.DisposableScope
import com.dranenor.kmm.framework.reaktive.alarmingObserverOf

class SearchInSiteListUseCaseImpl(
    siteRepository: SiteRepository,
    scope: DisposableScope,
) : SiteSearch {
    private val _state: BehaviorSubject<SearchInSiteListState> = BehaviorSubject(SearchInSiteListState.Idle)
    override val state: Observable<SearchInSiteListState> = _state
    /**
     * Starts empty, so the state stays Idle until a non-empty query arrives.
     */
    private val queryState: BehaviorSubject<String> = BehaviorSubject("")

    init {
        // Recomputes when either the list or the query changes. For example, query "ma" keeps
        // sites named "Email" and "Maps" and drops "News".
        combineLatest(siteRepository.currentSiteList, queryState) { sites, query ->
            if (query.isEmpty()) {
                SearchInSiteListState.Idle
            } else {
                val filteredSites = sites.filter { site -> site.name.contains(query, ignoreCase = true) }
                SearchInSiteListState.Searching(sites = filteredSites)
            }
        }
            .distinctUntilChanged()
            .subscribe(
                alarmingObserverOf(
                    compositeDisposable = scope.compositeDisposable,
                    onNext = {
                        _state.onNext(it)
                    }
                )
            )
    }

    override fun execute(query: String) {
        // A repeated query is ignored, so the same filter is not recomputed.
        if (queryState.value == query) return
        queryState.onNext(query)
    }
}
