package com.dranenor.downdetectorcore.business.statistics

/**
 * Progress of sending a site-detail view to the statistics endpoint.
 */
sealed class SendStatisticsState {
    object Idle : SendStatisticsState()
    object Sending : SendStatisticsState()
    object Completed : SendStatisticsState()
}
