package com.dranenor.mobile4.screens.main.maininternet.cards.analytic

/**
 * Events of the main screen's cards: taps on the result and experience indicators, and the list
 * scrolled to 90 percent.
 */
interface CardsAnalytics {
    fun tapDownloadIndicator()

    fun tapUploadIndicator()

    fun tapPingIndicator()

    fun tapBrowsingIndicator()

    fun tapGamingIndicator()

    fun tapStreamingIndicator()

    fun tapVideoCallingIndicator()

    fun sendScroll90PercentEvent()
}
