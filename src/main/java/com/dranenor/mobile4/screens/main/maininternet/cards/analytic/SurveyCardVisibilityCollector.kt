/*
 * Filters visibility events down to the first CardVisible for CardType.Survey per
 * SurveyCardAnalytics owner. It calls onSurveyShown with the guid and then clears the owner's
 * flag, so later events are ignored.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.analytic

import com.dranenor.commoncardsframework.mainview.CardType
import com.dranenor.mobile4.screens.main.maininternet.cards.CardVisibilityEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Reports the survey card as shown the first time it becomes visible.
internal class SurveyCardVisibilityCollector(
    private val analytics: SurveyCardAnalytics,
    private val guid: String
) : FlowCollector<CardVisibilityEvent> {

    override suspend fun emit(value: CardVisibilityEvent) = reportLock.withLock {
        if (value is CardVisibilityEvent.CardVisible &&
            value.cardType == CardType.Survey &&
            analytics.isFirstTimeViewing
        ) {
            analytics.userIntent.onSurveyShown(guid)
            analytics.isFirstTimeViewing = false
        }
    }

    private companion object {
        /**
         * The mutex lives in the companion object, so every collector instance shares it. All
         * emits, for any owner, are serialized through the same check-then-set.
         */
        private val reportLock = Mutex()
    }
}
