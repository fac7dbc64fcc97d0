/*
 * Logs three outage events through DownDetectorAnalyticsTracker and checks the names and
 * attributes that reach an event logger registered with EventLogger. The CardsManager object
 * answers getCardPosition from a mutable order list. The test reorders that list between events,
 * so each top-outages event must read the position when it is logged. The logger is added when the
 * test class is instantiated and removed after the test.
 */
package com.dranenor.mobile4.app.data.downdetector

import com.dranenor.commoncardsframework.mainview.CardState
import com.dranenor.commoncardsframework.mainview.CardsManager
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationOrigin
import com.dranenor.tools.logging.EventLogger
import com.dranenor.tools.logging.O2EventLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The outage screens' analytics (DownDetectorAnalyticsTracker, the DowndetectorAnalytics of the
 * current generation) as the event log receives them: the top-outages events carry the card's
 * position in the main screen's list at the moment they fire.
 */
class DownDetectorAnalyticsTrackerTest {

    private class Log : O2EventLogger {
        val events = mutableListOf<Pair<String, Map<String, Any?>>>()
        override fun getName() = "test"
        override fun setUserId(userId: String?) = Unit
        override fun setAttribute(attrName: String, attrValue: String?) = Unit
        override fun removeAttribute(attrName: String) = Unit
        override fun addEvent(eventName: String, attrs: Map<String, Any?>) { events.add(eventName to attrs) }
    }

    /**
     * Registered during construction. JUnit creates a new test instance per test method, so each
     * test records into a fresh list.
     */
    private val log = Log().also { EventLogger.addEventLogger(it) }

    @After
    fun removeLog() = EventLogger.ServiceLocator.remove(log)

    private val cards = object : CardsManager {
        var order = listOf("speedtest", "topOutages")
        override fun observeCardTypes(): Flow<List<CardState>> = emptyFlow()
        override fun expandCard(id: String) = Unit
        override fun collapseCard(id: String) = Unit
        // Position is the id's index in order, or -1 for an id that isn't there.
        override fun getCardPosition(id: String) = order.indexOf(id)
    }

    @Test
    fun topOutageEventsCarryTheCardsCurrentPosition() {
        val analytics = DownDetectorAnalyticsTracker(cards)

        // topOutages is second in the starting order, so cardPosition is "1".
        analytics.logTopOutagesViewed(3, "topOutages")
        cards.order = listOf("topOutages", "speedtest")
        // After the swap topOutages is first, which gives "0".
        analytics.logCompanyCardViewed("Acme Net", 12, "topOutages")
        // The detail navigation event carries no card position. Its TOP_OUTAGES origin becomes the
        // referrer "topOutages".
        analytics.logSiteDetailNavigated("Acme Net", true, false, "acme-net", 12, NavigationOrigin.TOP_OUTAGES)

        assertEquals(
            listOf(
                "tapTopOutagesBrowse" to mapOf<String, Any?>("topOutagesCount" to "3", "cardPosition" to "1"),
                "tapTopOutageService" to mapOf<String, Any?>(
                    "ddCompanyName" to "Acme Net", "ddCompanyId" to "12", "cardPosition" to "0"
                ),
                "openScreen" to mapOf<String, Any?>(
                    "screen" to "ddStatusDetail", "ddDetailCompany" to "Acme Net", "ddPossibleProblems" to "true",
                    "ddActiveProblems" to "false", "ddSlug" to "acme-net", "ddCompanyId" to "12",
                    "referrer" to "topOutages"
                ),
            ),
            log.events
        )
    }
}
