/*
 * Reacts only to CardVisible events whose cardType is a CardType.Webview. Its decision and updates
 * go through the first-view flag and latestUrl held by its WebviewCardAnalytics owner.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.analytic

import com.dranenor.commoncardsframework.mainview.CardType
import com.dranenor.mobile4.screens.main.maininternet.cards.CardVisibilityEvent
import kotlinx.coroutines.flow.FlowCollector

// Reports a webview card screen open on first visibility or whenever its URL changed.
internal class WebviewCardVisibilityCollector(
    private val analytics: WebviewCardAnalytics,
    private val url: String
) : FlowCollector<CardVisibilityEvent> {

    override suspend fun emit(value: CardVisibilityEvent) {
        if (value is CardVisibilityEvent.CardVisible &&
            value.cardType is CardType.Webview &&
            (analytics.isFirstTimeViewing || url != analytics.latestUrl)
        ) {
            analytics.userIntent.onScreenOpen(url)
            analytics.isFirstTimeViewing = false
            analytics.latestUrl = url
        }
    }
}
