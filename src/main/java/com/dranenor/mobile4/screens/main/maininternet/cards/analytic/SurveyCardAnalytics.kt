/*
 * Reports the survey card as shown, at most once per instance, by collecting card visibility
 * events in the background. setUpAnalytics launches the collection in scope on a new single-thread
 * context, and a SurveyCardVisibilityCollector reads and clears this object's isFirstTimeViewing
 * flag.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.analytic

import com.dranenor.commoncardsframework.survey.SurveyUserIntent
import com.dranenor.mobile4.app.data.DispatcherProvider
import com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext

class SurveyCardAnalytics(
    internal val userIntent: SurveyUserIntent,
    private val cardsScrollMonitor: CardsScrollMonitor,
    dispatcherProvider: DispatcherProvider
) {
    internal var isFirstTimeViewing: Boolean = true
    val scope = CoroutineScope(dispatcherProvider.default)

    fun setUpAnalytics(guid: String) {
        // Each call creates its own thread. invokeOnCompletion closes it whether the collection
        // ends normally, fails or is cancelled.
        val analyticsContext = newSingleThreadContext("SurveyCardAnalyticsThread")
        scope.launch(analyticsContext) {
            cardsScrollMonitor
                .observeVisibilityEvents()
                .collect(SurveyCardVisibilityCollector(this@SurveyCardAnalytics, guid))
        }.invokeOnCompletion { analyticsContext.close() }
    }
}
