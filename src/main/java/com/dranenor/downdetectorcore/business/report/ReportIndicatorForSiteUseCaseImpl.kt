/*
 * Sends one indicator report at a time through the repository and mirrors its lifecycle in a
 * BehaviorSubject: Processing on subscribe, then Success or Error, then back to Idle. A rate-limit
 * error counts as success. The subscription is held in the shared scope's composite disposable.
 */
package com.dranenor.downdetectorcore.business.report

import com.badoo.reaktive.completable.doOnAfterFinally
import com.badoo.reaktive.completable.doOnBeforeError
import com.badoo.reaktive.completable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.downdetectorcore.data.api.DdApiRateLimitedException
import com.dranenor.downdetectorcore.data.repository.IndicatorRepository
import com.dranenor.downdetectorcore.extras.DisposableScope
import com.dranenor.kmm.framework.reaktive.AlarmingCompletableObserver

class ReportIndicatorForSiteUseCaseImpl(
    private val indicatorRepository: IndicatorRepository,
    private val scope: DisposableScope,
) : ReportIndicatorForSiteUseCase {

    /**
     * Starts Idle, and execute reads its current value to refuse overlapping reports.
     */
    private val _state: BehaviorSubject<ReportIndicatorState> =
        BehaviorSubject(ReportIndicatorState.Idle)
    override val state: Observable<ReportIndicatorState> get() = _state

    override fun execute(
        siteId: Int,
        indicatorName: String,
        indicatorId: Int,
        slug: String,
        siteName: String,
    ) {
        // There is some processing happening already, exit here.
        if (_state.value == ReportIndicatorState.Processing) {
            return
        }
        indicatorRepository.reportIndicator(siteId, indicatorName, indicatorId)
            .doOnBeforeSubscribe {
                // Set before the request starts, so a second execute during the request returns
                // early.
                _state.onNext(ReportIndicatorState.Processing)
            }
            .doOnBeforeError {
                if (it is DdApiRateLimitedException) {
                    // A rate-limited report is shown as successful instead of as an error.
                    _state.onNext(ReportIndicatorState.Success)
                } else {
                    _state.onNext(
                        ReportIndicatorState.Error(
                            siteName = siteName,
                            siteSlug = slug,
                            siteId = siteId,
                            indicatorName = indicatorName,
                            throwable = it
                        )
                    )
                }
            }
            .doOnAfterFinally {
                // Runs after the completion or error callbacks, so observers see Success or Error
                // followed by Idle, and late subscribers get Idle.
                _state.onNext(ReportIndicatorState.Idle)
            }
            .subscribe(object : AlarmingCompletableObserver(scope.compositeDisposable) {
                override fun onComplete() {
                    // A completed report publishes Success before the finally step resets the
                    // state.
                    _state.onNext(ReportIndicatorState.Success)
                }

                override fun onError(error: Throwable) {
                    // Errors are already published to the state before reaching here.
                }
            })
    }
}
