/*
 * Sends one indicator report at a time and exposes its progress through a BehaviorSubject that
 * starts as Idle, so new subscribers get the current state at once. reportIndicator subscribes to
 * the repository's Completable, giving the observer the scope's CompositeDisposable. The state
 * turns Loading when the subscription starts. A failure is published before the observer sees it,
 * as RateLimited for DdApiRateLimitedException or as Error otherwise.
 */
package com.dranenor.downdetectorcore.business.report

import com.badoo.reaktive.completable.doOnAfterComplete
import com.badoo.reaktive.completable.doOnBeforeError
import com.badoo.reaktive.completable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.downdetectorcore.data.api.DdApiRateLimitedException
import com.dranenor.downdetectorcore.data.repository.IndicatorRepository
import com.dranenor.downdetectorcore.extras.DisposableScope
import com.dranenor.kmm.framework.reaktive.AlarmingCompletableObserver

class IndicatorReporter(
    private val indicatorRepository: IndicatorRepository,
    private val scope: DisposableScope
) : IndicatorReportApi {

    private val stateSubject = BehaviorSubject<IndicatorReportResult>(IndicatorReportResult.Idle)
    override val state: Observable<IndicatorReportResult> = stateSubject

    override fun reportIndicator(
        siteId: Int,
        indicatorName: String,
        indicatorId: Int,
        slug: String,
        siteName: String
    ) {
        // Loading is set in doOnBeforeSubscribe, so any call made while a report is in flight
        // returns here and is dropped, not queued.
        if (stateSubject.value == IndicatorReportResult.Loading) {
            return
        }
        indicatorRepository.reportIndicator(siteId, indicatorName, indicatorId)
            .doOnBeforeSubscribe { stateSubject.onNext(IndicatorReportResult.Loading) }
            .doOnBeforeError {
                // The rate limit is detected by exception type alone. Any other throwable is
                // wrapped with the caller's siteName, slug and siteId, so the failed report can be
                // described without the original arguments.
                when (it) {
                    is DdApiRateLimitedException -> stateSubject.onNext(IndicatorReportResult.RateLimited)
                    else -> stateSubject.onNext(
                        IndicatorReportResult.Error(
                            siteName,
                            slug,
                            siteId,
                            indicatorName,
                            it
                        )
                    )
                }
            }
            .doOnAfterComplete { stateSubject.onNext(IndicatorReportResult.Idle) }
            .subscribe(object : AlarmingCompletableObserver(scope.compositeDisposable) {
                override fun onComplete() {
                    stateSubject.onNext(IndicatorReportResult.RateLimited)
                }

                override fun onError(error: Throwable) {
                    // the error state has already been published before the error reached here
                }
            })
    }
}
