/*
 * Exercises SurveyManagerImpl against a recording delegate. The manager registers a SurveyListener
 * when it is constructed. Surveys pushed through that listener come out of manager.surveys, and
 * the card's shown and response calls are forwarded to the delegate in the order made. The second
 * test checks that surveys skips a survey equal to the one just delivered, while a changed
 * response on the same question still gets through.
 */
package com.dranenor.commoncardsframework.survey

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The survey card's source: surveys the app side publishes reach the card, answers go back.
 */
class SurveyManagerImplTest {

    /**
     * Keeps the registered listener and logs each forwarded call as one string, so a single list
     * assertion checks both the arguments and their order.
     */
    private class RecordingDelegate : SurveyManagerDelegate {
        var registered: SurveyListener? = null
        val calls = mutableListOf<String>()

        override fun onSurveyResponse(questionId: Int, answer: Int, cardId: String) {
            calls += "response $questionId $answer $cardId"
        }

        override fun setListener(listener: SurveyListener) {
            registered = listener
        }

        override fun onSurveyShown(questionGuid: String) {
            calls += "shown $questionGuid"
        }
    }

    /**
     * Two calls with the same response compare equal, which the duplicate check and the assertions
     * rely on. Only the response varies.
     */
    private fun survey(response: Int? = null) =
        Survey(7, "q-7", SurveyType.NPS, "How likely?", "Isle Mobile", listOf(SurveyOption(1), SurveyOption(2)), response)

    @Test
    fun publishedSurveyReachesTheCardAndAnswersGoBack() = runBlocking {
        val delegate = RecordingDelegate()
        val manager = SurveyManagerImpl(delegate)

        delegate.registered!!.onPublish(survey())
        // The survey is published before anyone collects, yet it is still expected to reach the
        // first collector.
        assertEquals(survey(), withTimeout(5_000) { manager.surveys.first() })

        manager.onSurveyShown("q-7")
        manager.onSurveyResponse(7, 2, "card-1")
        assertEquals(listOf("shown q-7", "response 7 2 card-1"), delegate.calls)
    }

    @Test
    fun aRepeatedSurveyIsNotShownTwice() = runBlocking {
        val delegate = RecordingDelegate()
        val manager = SurveyManagerImpl(delegate)
        val listener = delegate.registered!!

        listener.onPublish(survey())
        // Collects exactly two emissions. If the duplicate published below were emitted too, the
        // list would be [survey(), survey()] and the assertion would fail.
        val collected = async {
            withTimeout(5_000) { manager.surveys.take(2).toList() }
        }
        // Lets the async collector start and take the survey already published before any more are
        // published on this single runBlocking thread.
        yield()
        // Equal to the survey just delivered, so it is expected to be dropped.
        listener.onPublish(survey())
        listener.onPublish(survey(response = 2))
        assertEquals(listOf(survey(), survey(response = 2)), collected.await())
    }
}
