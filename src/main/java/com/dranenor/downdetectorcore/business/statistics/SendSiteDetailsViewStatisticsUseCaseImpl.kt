/*
 * Sends a view report for one site through the repository and mirrors the call's progress into a
 * state stream that starts as Idle.
 */
package com.dranenor.downdetectorcore.business.statistics

import com.badoo.reaktive.completable.doOnBeforeComplete
import com.badoo.reaktive.completable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.downdetectorcore.data.repository.SiteRepository
import com.dranenor.downdetectorcore.extras.DisposableScope
import com.dranenor.kmm.framework.reaktive.alarmingCompletableObserverOfNoOp

internal class SendSiteDetailsViewStatisticsUseCaseImpl(
    private val siteRepository: SiteRepository,
    private val scope: DisposableScope,
) : SendSiteDetailsViewStatisticsUseCase {

    /**
     * A BehaviorSubject replays its latest value, so late observers still see Sending or
     * Completed.
     */
    private val _state: BehaviorSubject<SendStatisticsState> = BehaviorSubject(SendStatisticsState.Idle)
    override val state: Observable<SendStatisticsState> = _state
    override fun execute(siteId: Int) {
        siteRepository.sendViewReportForSite(siteId = siteId)
            .doOnBeforeSubscribe {
                _state.onNext(SendStatisticsState.Sending)
            }
            .doOnBeforeComplete {
                _state.onNext(SendStatisticsState.Completed)
            }
            .subscribe(alarmingCompletableObserverOfNoOp(scope.compositeDisposable))
    }
}
