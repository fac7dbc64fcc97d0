/*
 * Connects a SurveyDelegate to consumers. It registers itself with the delegate when constructed,
 * and forwards answers and skips straight to that delegate. Surveys passed to publish come back
 * out through the surveys flow.
 */
package com.dranenor.commoncardsframework.survey

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class SurveyBridge(private val surveyDelegate: SurveyDelegate) : SurveyAnswerSink, SurveyStream {

    /**
     * replay = 1 hands each new collector the latest published survey immediately.
     */
    private val surveyFlow = MutableSharedFlow<Survey>(
        replay = 1,
        extraBufferCapacity = 0
    )

    private val scope = CoroutineScope(Dispatchers.Default)

    init {
        surveyDelegate.register(this)
    }

    override fun recordAnswer(questionId: Int, answer: Int, cardId: String) {
        surveyDelegate.recordAnswer(questionId, answer, cardId)
    }

    override fun recordSkip(questionGuid: String, cardId: String) {
        surveyDelegate.recordSkip(questionGuid, cardId)
    }

    /**
     * Drops a survey that equals the one just emitted, using data-class equality over all fields.
     */
    override val surveys: Flow<Survey>
        get() = surveyFlow.distinctUntilChanged()

    /**
     * Emits in a background coroutine, so publish returns before the survey is emitted, and the
     * launched Job is discarded.
     */
    override fun publish(survey: Survey) = scope.launch { surveyFlow.emit(survey) }.let { Unit }
}
