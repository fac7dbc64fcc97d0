/*
 * Implements the interactor by passing the details use case's state stream through unchanged and
 * wrapping the layout's tablet check in a Single. The check runs when the Single is subscribed,
 * not at construction, so each subscriber gets the layout's answer at that moment.
 */
package com.dranenor.speedtest.downdetector.presentation.sitedetail

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleFromFunction
import com.dranenor.downdetectorcore.business.sitedetail.GetSiteDetailsUseCase
import com.dranenor.downdetectorcore.business.sitedetail.SiteDetailState
import com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout

class SiteDetailInteractorImpl(
    private val siteListUseCase: GetSiteDetailsUseCase,
    private val displayLayout: DisplayLayout,
) : SiteDetailInteractor {
    override fun siteDetailState(): Observable<SiteDetailState> {
        return siteListUseCase.state
    }

    override fun isTablet(): Single<Boolean> {
        return singleFromFunction { displayLayout.isTablet() }
    }
}
