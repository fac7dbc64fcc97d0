/*
 * Analytics events for the compare-results screen, covering impressions, loading, offers not shown
 * and taps on providers.
 */
package com.dranenor.commoncardsframework.compareResults

interface CompareResultsAnalytics {
    fun sendCompareResultsImpression(offerCount: Int)
    fun sendCompareResultNotDisplayed()
    fun sendCompareResultsLoadingImpression(offerCount: Int)
    fun sendTapWebProviderOffer(ispId: String, cardPosition: Int)
    fun sendTapPhoneProviderOffer(ispId: String, cardPosition: Int)
    /**
     * Available actions arrive already combined into one string.
     */
    fun sendCompareResultsOfferImpression(availableActions: String, ispId: String, cardPosition: Int)
}
