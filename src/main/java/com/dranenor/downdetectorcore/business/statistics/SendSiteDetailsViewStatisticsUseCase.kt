package com.dranenor.downdetectorcore.business.statistics

import com.badoo.reaktive.observable.w

interface SendSiteDetailsViewStatisticsUseCase {
    val state: w<SendStatisticsState>
    /**
     * Sends a view report for the site with this id; progress is published on state.
     */
    fun execute(siteId: Int)
}
