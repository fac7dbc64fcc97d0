package com.dranenor.commoncardsframework.compareResults

/**
 * The compare-results card's analytics in the card-position form (the older twin of
 * CompareResultsAnalytics): impressions by state, offer impressions and taps, and fetch failures.
 * maininternet.cards.analytic.CompareResultsAnalytics implements it.
 */
interface CompareResultsAdapter {
    fun logFailure(countryId: String, regionId: String, cityId: String, httpResponseStatusCode: Int?, exceptionMessage: String?)

    fun logOfferImpression(availableActions: String, ispId: String, cardPosition: Int)

    fun logImpression(offerCount: Int, cardPosition: Int)

    fun logLoadingImpression(offerCount: Int, cardPosition: Int)

    fun logEmptyImpression(cardPosition: Int)

    fun logNoDataImpression(cardPosition: Int)

    fun logPhoneOfferTap(ispId: String, cardPosition: Int)

    fun logWebOfferTap(ispId: String, cardPosition: Int)
}
