/*
 * Tests SurveyView inside a Robolectric activity. The test installs its own ViewScopeRegistry
 * through the static factory, registers the view in a scope that reports itself started, and
 * routes the view's response listener through SurveyUserIntentImpl into a recording SurveyManager.
 * After restoreSurvey shows a five-option provider-rating question, clicking the fourth row is
 * expected to produce exactly one response: question 7, answer 4 and the card id given in the
 * listener.
 */
package com.dranenor.mobile4.views.survey

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.dranenor.commoncardsframework.survey.Survey
import com.dranenor.commoncardsframework.survey.SurveyEvent
import com.dranenor.commoncardsframework.survey.SurveyManager
import com.dranenor.commoncardsframework.survey.SurveyMessage
import com.dranenor.commoncardsframework.survey.SurveyOption
import com.dranenor.commoncardsframework.survey.SurveyType
import com.dranenor.commoncardsframework.survey.SurveyUserIntentImpl
import com.dranenor.func.ContextFunction
import com.dranenor.view.viewscope.ScopeObserver
import com.dranenor.view.viewscope.ViewScope2
import com.dranenor.view.viewscope.ViewScopeRegistry
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.syrario.android.speedtest.china.R

/** The survey card's view: a tapped star is the answer the survey manager receives. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurveyViewTest {
    /**
     * The static factory is captured at construction so restoreRegistry can put it back; without
     * that, later tests in the same process would keep this test's registry.
     */
    private val defaultFactory = ViewScopeRegistry.factory

    @After
    fun restoreRegistry() {
        ViewScopeRegistry.factory = defaultFactory
    }

    @Test
    fun aTappedStarReachesTheSurveyManager() {
        val answers = mutableListOf<String>()
        val manager = object : SurveyManager {
            override val surveys = emptyFlow<Survey>()
            override fun onSurveyResponse(questionId: Int, answer: Int, cardId: String) {
                answers += "$questionId $answer $cardId"
            }
            override fun onSurveyShown(questionGuid: String) {}
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val registry = ViewScopeRegistry()
        // From here on the factory returns this one registry for any context.
        ViewScopeRegistry.factory = ContextFunction { registry }
        val view = SurveyView(activity)
        activity.setContentView(view)
        // The registered scope always reports STATE_STARTED and keeps no observers.
        registry.register(view, object : ViewScope2 {
            override fun addListener(observer: ScopeObserver) {}
            override fun removeListener(observer: ScopeObserver) {}
            override fun getState() = ViewScope2.STATE_STARTED
        })
        val intent = SurveyUserIntentImpl(manager)
        view.setOnSurveyResponseChangeListener { intent.onSurveyResponse(7, it, "GUID 2") }

        view.restoreSurvey(
            SurveyEvent.SurveyAsked(
                7, "q-7", SurveyType.PROVIDER_RATING,
                SurveyMessage.Text("Rate your provider", "Isle Mobile"),
                (1..5).map { SurveyOption(it) },
            )
        )
        // Runs the pending main-looper work so the RecyclerView lays out its rows;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        shadowOf(Looper.getMainLooper()).idle()
        val stars = view.findViewById<RecyclerView>(R.id.survey_view_recycler_view)!!
        // Adapter position 3 holds the fourth option, SurveyOption(4), which is why the expected
        // answer is 4.
        stars.findViewHolderForAdapterPosition(3)!!.itemView.performClick()

        assertEquals(listOf("7 4 GUID 2"), answers)
    }
}
