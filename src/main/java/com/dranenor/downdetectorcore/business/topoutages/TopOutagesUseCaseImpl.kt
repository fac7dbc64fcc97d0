package com.dranenor.downdetectorcore.business.topoutages

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.firstOrError
import com.badoo.reaktive.single.flatMapObservable
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.downdetectorcore.data.repository.CountryRepository
import com.dranenor.downdetectorcore.data.repository.SiteRepository
import com.dranenor.downdetectorcore.domain.SiteListSort
import com.dranenor.downdetectorcore.extras.DisposableScope

/**
 * Reads the current country's site list sorted by status, worst first, as the service serves it,
 * and keeps its first page (the card's length).
 */
class TopOutagesUseCaseImpl(
    private val siteRepository: SiteRepository,
    private val countryRepository: CountryRepository,
    private val scope: DisposableScope,
) : TopOutagesUseCase {

    private val _state = BehaviorSubject<TopOutagesState>(TopOutagesState.OutagesIdle)
    override val state: Observable<TopOutagesState> = _state

    private var disposables = scope.compositeDisposable

    override fun execute() {
        disposables.clear()
        countryRepository.getCurrentCountry()
            .flatMapObservable { country ->
                siteRepository.retrieveSiteListAndFavorites(country, SiteListSort.STATUS_DESC, emptyList())
            }
            .firstOrError()
            .subscribe(
                onSubscribe = { disposables.add(it) },
                onError = { error ->
                    // The API chain's errors name the response (with its status) in their message.
                    _state.onNext(TopOutagesState.Error(httpStatusCode = error.message, exception = error))
                },
                onSuccess = { sites -> _state.onNext(TopOutagesState.Outages(sites.take(PAGE_SIZE))) },
            )
    }

    override fun cancel() {
        disposables.clear()
        _state.onNext(TopOutagesState.OutagesIdle)
    }

    private companion object {
        /** One page of the status-sorted list, as the service pages it. */
        const val PAGE_SIZE = 10
    }
}
