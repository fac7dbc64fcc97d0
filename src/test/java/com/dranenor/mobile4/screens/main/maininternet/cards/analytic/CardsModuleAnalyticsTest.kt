/*
 * Each test instance registers a recording O2EventLogger with EventLogger on construction, and
 * @After removes it. The first two tests call an analytics object and compare the recorded (event
 * name, attributes) pairs in call order. The third test hosts two survey card fragments in a
 * Robolectric activity, using a substitute presenter. It then runs CardsModule's scroll monitor
 * over them and collects the CardVisibilityEvents it emits.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.analytic

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import com.dranenor.commoncardsframework.mainview.CardType
import com.dranenor.commoncardsframework.mainview.CardsLayoutAnalytic
import com.dranenor.commoncardsframework.survey.SurveyEvent
import com.dranenor.commoncardsframework.survey.SurveyPresenter
import com.dranenor.commoncardsframework.topOutage.TopOutageAnalytics
import com.dranenor.mobile4.app.CardsModule
import com.dranenor.mobile4.screens.main.maininternet.cards.CardVisibilityEvent
import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.SurveyCardFragment
import com.dranenor.tools.logging.EventLogger
import com.dranenor.tools.logging.O2EventLogger
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.syrario.android.speedtest.china.R

/** The card-layout and top-outages analytics CardsModule hands out, as the event log receives them, and the card visibility its scroll monitor reports. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardsModuleAnalyticsTest {

    /**
     * Keeps every addEvent call as a pair in arrival order. The other logger calls do nothing.
     */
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

        // The string passes through unchanged as both the event's only attribute value and its
        // key's counterpart.
        analytic.report("stsvwvcr")

        assertEquals(listOf("cardsLayout" to mapOf<String, Any?>("cardsLayout" to "stsvwvcr")), log.events)
    }

    @Test
    fun topOutageImpressionsSendCountsAndPositionsAsText() {
        val analytics: TopOutageAnalytics = TopOutagesAnalytics()

        // The Int arguments arrive as text: 3 becomes "3" and 2 becomes "2", while the id string
        // is kept as given. The error impression carries only cardPosition, as "4".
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

    @Test
    fun everyCardThatComesIntoViewInOnePassIsReported() = runBlocking {
        // Saved so the finally block can put it back whatever happens during setup.
        val injector = SurveyCardFragment.SurveyCardInjector.injector
        // The substitute presenter emits nothing, so each card stays in its initial state.
        SurveyCardFragment.SurveyCardInjector.injector = {
            it.surveyPresenter = object : SurveyPresenter { override fun state() = emptyFlow<SurveyEvent>() }
        }
        // The theme is set on the activity before setup() runs its creation, since AppCompat views
        // need an AppCompat theme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val list = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        // Two slots with ids 100 and 101, each full width and 200 px tall, stacked in the vertical
        // list.
        val slots = List(2) { FrameLayout(activity).apply { id = 100 + it; list.addView(this, -1, 200) } }
        activity.setContentView(list)
        try {
            // commitNow runs each transaction at once, so both fragments go through creation while
            // the substitute injector is still installed. The tags "card 0" and "card 1" are what
            // the events report.
            slots.forEachIndexed { i, slot ->
                activity.supportFragmentManager.beginTransaction().add(slot.id, SurveyCardFragment(), "card $i").commitNow()
            }
        } finally {
            SurveyCardFragment.SurveyCardInjector.injector = injector
        }
        // Lets any layout and fragment work posted to the main looper finish before visibility is
        // measured.
        shadowOf(Looper.getMainLooper()).idle()
        val monitor = CardsModule().providesCardsScrollMonitor()
        val events = mutableListOf<CardVisibilityEvent>()
        // UNDISPATCHED starts collecting at once on the test thread, so the collector is
        // subscribed before updateVisibilityStates sends anything.
        val collecting = launch(start = CoroutineStart.UNDISPATCHED) { monitor.observeVisibilityEvents().toList(events) }

        // A fresh, unattached ScrollView is passed. The expected result is a reset followed by
        // every card, in fragment order.
        monitor.updateVisibilityStates(ScrollView(activity), activity.supportFragmentManager)
        // The collector shares runBlocking's single thread, so the test yields to let it take in
        // the queued events.
        repeat(3) { yield() }
        // toList never completes on its own, so collection is cancelled before the check.
        collecting.cancel()

        assertEquals(
            listOf(
                CardVisibilityEvent.ResetVisibility,
                CardVisibilityEvent.CardVisible("card 0", CardType.Survey),
                CardVisibilityEvent.CardVisible("card 1", CardType.Survey),
            ),
            events
        )
    }
}
