/*
 * Reports a webview card as opened by collecting card visibility events in the background.
 * setUpAnalytics launches the collection in scope on its own single-thread context. A
 * WebviewCardVisibilityCollector then compares the given URL with the state kept here and updates
 * it.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.analytic

import com.dranenor.commoncardsframework.webview.WebviewUserIntent
import com.dranenor.mobile4.app.data.DispatcherProvider
import com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext

class WebviewCardAnalytics(
    internal val userIntent: WebviewUserIntent,
    private val cardsScrollMonitor: CardsScrollMonitor,
    dispatcherProvider: DispatcherProvider
) {
    /**
     * Holds the last URL passed to onScreenOpen. A collector with a different URL reports again.
     */
    internal var latestUrl: String? = null
    internal var isFirstTimeViewing: Boolean = true
    val scope = CoroutineScope(dispatcherProvider.default)

    fun setUpAnalytics(url: String) {
        // Each call creates a new thread, closed by invokeOnCompletion when the collection
        // finishes or is cancelled.
        val analyticsContext = newSingleThreadContext("WebViewCardAnalyticsThread")
        scope.launch(analyticsContext) {
            cardsScrollMonitor
                .observeVisibilityEvents()
                .collect(WebviewCardVisibilityCollector(this@WebviewCardAnalytics, url))
        }.invokeOnCompletion { analyticsContext.close() }
    }
}
