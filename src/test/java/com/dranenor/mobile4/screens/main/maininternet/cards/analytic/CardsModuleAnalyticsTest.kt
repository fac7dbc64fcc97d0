package com.dranenor.mobile4.screens.main.maininternet.cards.analytic

import com.dranenor.commoncardsframework.mainview.CardsLayoutAnalytic
import com.dranenor.commoncardsframework.topOutage.TopOutageAnalytics
import com.dranenor.tools.logging.EventLogger
import com.dranenor.tools.logging.O2EventLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The card-layout and top-outages analytics CardsModule hands out, as the event log receives them. */
class CardsModuleAnalyticsTest {

    private class Log : O2EventLogger {
        val events = mutableListOf<Pair<String, Map<String, Any?>>>()
        override fun getName() = "test"
        override fun setUserId(userId: String?) = Unit
        override fun setAttribute(attrName: String, attrValue: String?) = Unit
        override fun removeAttribute(attrName: String) = Unit
        override fun addEvent(eventName: String, attrs: Map<String, Any?>) { events.add(eventName to attrs) }
    }

    private val log = Log().also { EventLogger.addEventLogger(it) }

    @After
    fun removeLog() = EventLogger.ServiceLocator.remove(log)

    @Test
    fun cardLayoutIsReportedWithItsJoinedConfigKeys() {
        val analytic: CardsLayoutAnalytic = CardsLayoutAnalyticImpl()

        analytic.report("stsvwvcr")

        assertEquals(listOf("cardsLayout" to mapOf<String, Any?>("cardsLayout" to "stsvwvcr")), log.events)
    }

    @Test
    fun topOutageImpressionsSendCountsAndPositionsAsText() {
        val analytics: TopOutageAnalytics = TopOutagesAnalytics()

        analytics.logImpression(3, "12,34,56", 2)
        analytics.logErrorImpression(4)

        assertEquals(
            listOf(
                "topOutagesImpression" to mapOf<String, Any?>(
                    "topOutagesCount" to "3", "ddCompanyIds" to "12,34,56", "cardPosition" to "2"
                ),
                "topOutagesErrorImpression" to mapOf<String, Any?>("cardPosition" to "4"),
            ),
            log.events
        )
    }
}
