/*
 * Robolectric tests that build the test-result survey policy from SurveyModule, with a stub
 * speed-test handler and Proxy-based stubs for the question policy and the analytics. The test
 * starts a speed test by calling the listeners that the policy registered on the handler. In the
 * first test, the provider-rating survey reaches the cards delegate, and a star answer has to
 * start the rating upload service for the result's local guid. The second test checks that a
 * configured question arriving after the test ended is tagged with the end-of-test phase.
 */
package com.dranenor.mobile4.app.data.survey

import android.app.Application
import android.os.Looper
import com.dranenor.commoncardsframework.survey.Survey
import com.dranenor.commoncardsframework.survey.SurveyListener
import com.dranenor.commoncardsframework.survey.SurveyType
import com.dranenor.mobile4.app.CardsModule
import com.dranenor.mobile4.app.SurveyModule
import com.dranenor.mobile4.app.config.SurveyOption
import com.dranenor.mobile4.app.config.SurveyQuestion
import com.dranenor.mobile4.app.data.ratings.SubmitRatingService
import com.dranenor.speedtestengine.ServerSource
import com.dranenor.speedtestengine.SpeedTestHandler
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.config.SpeedTestConfig
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicReference

/** The survey card's provider rating as the graph joins it: a tapped star starts the rating upload of the test's result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProviderRatingTest {

    /**
     * Filled by the handler's addListener override. The tests later call these listeners to
     * simulate test start and completion.
     */
    private val listeners = mutableListOf<ServerSource>()
    /**
     * Every call returns null. That is enough for methods that return nothing; a method that
     * returns a value would get null.
     */
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SurveyAnalytics::class.java)) { _, _, _ -> null } as SurveyAnalytics

    /** The test's handler: hands out the result and keeps the listeners the policy adds. */
    private fun handlerOf(result: SpeedTestResult) =
        object : SpeedTestHandler(null, null, null, null, null, null, null, null, null, null, null) {
            override fun getCurrentResult() = result
            override fun addListener(listener: ServerSource) { listeners += listener }
        }

    @Test
    fun aStarOnTheProviderRatingStartsTheRatingUploadOfTheResult() {
        val host = RuntimeEnvironment.getApplication()
        val result = SpeedTestResult().apply { resultGuid = "local-1" }
        val handler = handlerOf(result)
        // No configured question: the policy offers the provider rating, as SurveyQuestionPolicyImpl does.
        val questions = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SurveyQuestionPolicy::class.java)) { _, method, args ->
            when (method.name) {
                "defaultSurvey" -> SurveyQuestion.create("How would you rate", args[0] as String? ?: "")
                "readyForQuestions" -> Single.never<SurveyQuestion>()
                else -> null
            }
        } as SurveyQuestionPolicy
        val module = SurveyModule()
        // The ratings service starter is bound to the Robolectric application, whose shadow
        // records started services for the assertions below.
        val policy = module.providesTestResultSurveyPolicy(questions, handler, module.providesRatingsServiceStarter(host), analytics)
        // Called before the listeners are notified; the test relies on it to register the policy's
        // listeners on the handler.
        policy.initialize()
        val delegate = CardsModule().provideSurveyManagerDelegateImpl(policy)
        val shown = AtomicReference<Survey>()
        delegate.setListener(object : SurveyListener {
            override fun onPublish(survey: Survey) = shown.set(survey)
        })

        // Starting the test is what triggers the provider-rating survey.
        listeners.forEach { it.onTestStarted(SpeedTestConfig(null, null)) }
        // Polls up to 100 times at 50 ms intervals, about 5 seconds in all, until the listener has
        // received a survey. Without a survey, shown.get() below is null and the next line throws.
        for (i in 0 until 100) if (shown.get() == null) Thread.sleep(50)
        assertEquals(SurveyType.PROVIDER_RATING, shown.get().type)
        // The answer of 4 stars is expected to reach the upload intent unchanged.
        delegate.onSurveyResponse(shown.get().id, 4, "survey")
        // Runs the work queued on the main looper so the service start happens before the shadow
        // is read.
        shadowOf(Looper.getMainLooper()).idle()

        // Returns the next service start the shadow application recorded; the extras must carry
        // the result's local guid and the rating.
        val started = shadowOf(host).nextStartedService
        assertEquals("local-1", started.getStringExtra(SubmitRatingService.EXTRA_RESULT_LOCAL_GUID))
        assertEquals(4, started.getIntExtra(SubmitRatingService.EXTRA_PROVIDER_RATING, 0))
    }

    @Test
    fun aQuestionArrivingAfterTheTestEndedKeepsTheEndOfTestPhase() {
        val result = SpeedTestResult().apply { resultGuid = "local-2" }
        val handler = handlerOf(result)
        // A SingleSubject lets the test hand the configured question over at a chosen moment,
        // after the test has ended.
        val configured = SingleSubject.create<SurveyQuestion>()
        val questions = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SurveyQuestionPolicy::class.java)) { _, method, _ ->
            when (method.name) {
                "defaultSurvey" -> SurveyQuestion.create("How would you rate", "")
                "readyForQuestions" -> configured
                else -> null
            }
        } as SurveyQuestionPolicy
        val module = SurveyModule()
        val policy = module.providesTestResultSurveyPolicy(questions, handler,
            module.providesRatingsServiceStarter(RuntimeEnvironment.getApplication()), analytics)
        policy.initialize()
        val states = policy.observe().test()

        // The order is the point of this test: start, complete, and only then the question
        // arrives.
        listeners.forEach { it.onTestStarted(SpeedTestConfig(null, null)) }
        listeners.forEach { it.onTestComplete() }
        configured.onSuccess(SurveyQuestion(7, SurveyQuestion.NPS, "How likely", listOf(SurveyOption(0), SurveyOption(10))))
        shadowOf(Looper.getMainLooper()).idle()

        // The last emitted state must carry the configured question (id 7, not the default) and
        // EOT as its phase.
        assertEquals(7, states.values().last().question.id)
        assertEquals(NPSSurveyTestType.EOT, states.values().last().testType)
    }
}
