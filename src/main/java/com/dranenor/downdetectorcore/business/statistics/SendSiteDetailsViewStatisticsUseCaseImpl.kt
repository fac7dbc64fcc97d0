package com.dranenor.downdetectorcore.business.statistics

import com.badoo.reaktive.completable.a
import com.badoo.reaktive.completable.c
import com.badoo.reaktive.observable.w
import com.badoo.reaktive.subject.behavior.a
import com.badoo.reaktive.subject.behavior.b
import com.dranenor.downdetectorcore.data.repository.SiteRepository
import com.dranenor.downdetectorcore.extras.DisposableScope

internal class SendSiteDetailsViewStatisticsUseCaseImpl(
    private val siteRepository: SiteRepository,
    private val scope: DisposableScope,
) : SendSiteDetailsViewStatisticsUseCase {

    /**
     * Starts Idle and is never reset, so after the first report it only holds Sending or
     * Completed.
     */
    private val _state: b<SendStatisticsState> = a(SendStatisticsState.Idle)
    override val state: w<SendStatisticsState> = _state
    override fun execute(siteId: Int) {
        // Each call sends a separate report, and every call updates the same shared state.
        siteRepository.sendViewReportForSite(siteId = siteId)
            .c {
                _state.onNext(SendStatisticsState.Sending)
            }
            .a {
                _state.onNext(SendStatisticsState.Completed)
            }
            .subscribe(scope.compositeDisposable)
    }
}
