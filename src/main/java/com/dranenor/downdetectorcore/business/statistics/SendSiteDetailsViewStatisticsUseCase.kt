/*
 * Reports a viewed site by id and exposes the send progress as observable state.
 */
package com.dranenor.downdetectorcore.business.statistics

import com.badoo.reaktive.observable.Observable

interface SendSiteDetailsViewStatisticsUseCase {
    val state: Observable<SendStatisticsState>
    fun execute(siteId: Int)
}
