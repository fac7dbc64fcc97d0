/*
 * Tests for the two survey question stores, SurveyStore and SurveyQuestionStore. Each is fed the
 * same config JSON through its config listener. The tests check the parsed question fields,
 * removal by guid, the reset on a bad or null payload, and the fixed shape of the provider-rating
 * question.
 */
package com.dranenor.mobile4.app.data.survey

import com.dranenor.mobile4.app.config.SurveyConfig
import com.dranenor.mobile4.app.config.SurveyQuestion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Survey questions from the downloaded config: both stores take the config's survey JSON, drop a
 * question once it is dismissed or answered, and fall back to no questions on a bad payload.
 */
class SurveyStoreTest {

    /**
     * There are two questions. Only the second option of question 7 has a display_value, so only
     * that option gets a label.
     */
    private val configJson = """
        {"questions":[
          {"questionId":7,"questionType":"nps","text":"Would you recommend us?","guid":"g-nps",
           "displayLocation":"endOfTest","options":[{"answer_value":0},{"answer_value":10,"display_value":"Very likely"}]},
          {"questionId":8,"questionType":"expectations","text":"As expected?","guid":"g-exp",
           "displayLocation":"duringTest","options":[{"answer_value":1},{"answer_value":2}]}
        ]}
    """.trimIndent()

    @Test
    fun configDownloadFillsTheSurveyStoreAndDismissalRemovesTheQuestion() {
        val store = SurveyStore.create()
        SurveyStore.configWriter(store).onConfigured(configJson)

        val questions = store.config.questions
        // The questions keep the order they have in the JSON.
        assertEquals(listOf("g-nps", "g-exp"), questions.map { it.guid })
        assertEquals(SurveyQuestion.NPS, questions[0].type)
        assertEquals(SurveyQuestion.END_OF_TEST, questions[0].displayLocation)
        // display_value is read into the option's label.
        assertEquals("Very likely", questions[0].options[1].label)

        store.dismissQuestion("g-nps")
        assertEquals(listOf("g-exp"), store.config.questions.map { it.guid })
        // Dismissing a guid that matches no question changes nothing: one question remains.
        store.dismissQuestion("unknown")
        assertEquals(1, store.config.questions.size)
    }

    @Test
    fun badOrMissingPayloadLeavesNoQuestions() {
        val store = SurveyStore.create()
        SurveyStore.configWriter(store).onConfigured(configJson)
        // A payload that does not parse replaces the earlier questions with none, instead of
        // keeping the old ones.
        SurveyStore.configWriter(store).onConfigured("{not json")
        assertTrue(store.config.questions.isEmpty())

        val questionStore = SurveyQuestionStore.create()
        val listener = SurveyQuestionStore.createConfigListener(questionStore)
        listener.onEvent(configJson)
        questionStore.removeQuestion("g-exp")
        assertEquals(listOf("g-nps"), questionStore.currentConfig().questions.map { it.guid })
        // A null event resets the store to an empty SurveyConfig().
        listener.onEvent(null)
        assertEquals(SurveyConfig(), questionStore.currentConfig())
    }

    @Test
    fun providerRatingQuestionHasAFivePointScaleAndItsOwnGuid() {
        val first = SurveyQuestion.create("Rate your provider", "Example ISP")
        // Two questions created with identical arguments must still get different guids, so each
        // one is created fresh.
        val second = SurveyQuestion.create("Rate your provider", "Example ISP")

        assertEquals(SurveyQuestion.PROVIDER_RATING_TYPE, first.type)
        // The options are the fixed values 1 to 5. The provider name is stored under PROVIDER_NAME
        // in parameters.
        assertEquals(listOf(1, 2, 3, 4, 5), first.options.map { it.value })
        assertEquals("Example ISP", first.parameters!![SurveyQuestion.PROVIDER_NAME])
        assertTrue(first.guid != second.guid)
    }
}
