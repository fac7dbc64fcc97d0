package com.dranenor.mobile4.screens.main.maininternet.cards.analytic

import com.dranenor.commoncardsframework.mainview.CardsLayoutAnalytic
import com.dranenor.tools.logging.O2EventLog

/**
 * Sends the card layout a finished test showed (the cards' config keys joined, as
 * CardOrderConfigManagerImpl hands it in) to O2EventLog, as the other card analytics do.
 */
class CardsLayoutAnalyticImpl : CardsLayoutAnalytic {

    override fun report(payload: String) {
        O2EventLog.addEvent(EVENT_CARDS_LAYOUT, mapOf(ATTR_CARDS_LAYOUT to payload))
    }

    companion object {
        const val EVENT_CARDS_LAYOUT = "cardsLayout"
        const val ATTR_CARDS_LAYOUT = "cardsLayout"
    }
}
