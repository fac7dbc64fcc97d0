package com.dranenor.commoncardsframework.topOutage

/**
 * The top-outages card's impressions: the list shown (its size and site ids), loading and error,
 * each with the card's position.
 */
interface TopOutagesAdapter {
    fun logImpression(topOutagesCount: Int, ddCompanyIds: String, cardPosition: Int)

    fun logLoadingImpression(cardPosition: Int)

    fun logErrorImpression(cardPosition: Int)
}

/**
 * The card module's name for the same analytics.
 */
typealias TopOutageAnalytics = TopOutagesAdapter
