/*
 * Builds the survey presenter and user intent from SurveyCardFragmentModule over a real
 * SurveyManagerImpl. A recording delegate stands in for the source of surveys. The test publishes
 * a survey through the listener the manager registered and reads the presenter's next state. It
 * then answers and republishes with the answer, and checks both the recorded response and the
 * answered state.
 */
package com.dranenor.mobile4.screens.main.maininternet.di

import com.dranenor.commoncardsframework.survey.Survey
import com.dranenor.commoncardsframework.survey.SurveyEvent
import com.dranenor.commoncardsframework.survey.SurveyListener
import com.dranenor.commoncardsframework.survey.SurveyManagerDelegate
import com.dranenor.commoncardsframework.survey.SurveyManagerImpl
import com.dranenor.commoncardsframework.survey.SurveyMessage
import com.dranenor.commoncardsframework.survey.SurveyOption
import com.dranenor.commoncardsframework.survey.SurveyType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

/** The survey card as its module wires it: the survey shown asked or answered, the answer sent back. */
class SurveyCardFragmentModuleTest {

    /**
     * Keeps the listener the manager registers and records each response as "questionId answer
     * cardId".
     */
    private class Delegate : SurveyManagerDelegate {
        lateinit var registered: SurveyListener
        val answers = mutableListOf<String>()
        override fun onSurveyResponse(questionId: Int, answer: Int, cardId: String) {
            answers += "$questionId $answer $cardId"
        }
        override fun setListener(listener: SurveyListener) {
            registered = listener
        }
        override fun onSurveyShown(questionGuid: String) {}
    }

    @Test
    fun theCardShowsTheSurveyAndSendsTheAnswer() = runBlocking {
        val delegate = Delegate()
        // The manager must register itself with the delegate here, or reading the lateinit
        // registered field below throws.
        val manager = SurveyManagerImpl(delegate)
        val module = SurveyCardFragmentModule()
        val presenter = module.provideSurveyPresenter(module.provideSurveyInteractor(manager))
        val options = listOf(SurveyOption(1), SurveyOption(2))
        val message = SurveyMessage.Text("Rate your provider", "Isle Mobile")

        // A survey without an answer is shown as asked. Its title and provider name become the
        // message's two texts.
        delegate.registered.onPublish(Survey(7, "q-7", SurveyType.PROVIDER_RATING, "Rate your provider", "Isle Mobile", options))
        assertEquals(
            SurveyEvent.SurveyAsked(7, "q-7", SurveyType.PROVIDER_RATING, message, options),
            withTimeout(5_000) { presenter.state().first() },
        )

        // The survey id, reaction and card tag reach the delegate as "7 2 survey".
        module.provideSurveyUserIntent(manager).onSurveyResponse(surveyId = 7, reaction = 2, cardTag = "survey")
        // Republishing the survey with answer 2 is what moves the card to its answered state.
        delegate.registered.onPublish(Survey(7, "q-7", SurveyType.PROVIDER_RATING, "Rate your provider", "Isle Mobile", options, 2))
        assertEquals(listOf("7 2 survey"), delegate.answers)
        assertEquals(
            SurveyEvent.SurveyAnswered(7, "q-7", SurveyType.PROVIDER_RATING, message, options, 2),
            withTimeout(5_000) { presenter.state().first() },
        )
    }
}
